/*
 * Draws typhoon warning lines on the activity's map: a solid line through six zone coordinates and
 * a dotted line through four, each with a non-clickable icon marker at a separate end point. When
 * displayInfo is true it first moves the camera to ZONE_COORDS_C and installs the info-window
 * adapter and marker-click listener; finally both markers go to a camera-change listener.
 */
package unnamed

import android.graphics.Color
import com.amap.api.maps.model.LatLng
import com.garneria.tide.ui.activity.TyphoonActivity
import com.brivanex.R

suspend fun TyphoonActivity.TyphoonMapSetup(displayInfo: Boolean) {
        if (displayInfo) {
            MapController.moveCameraWithDefaults(mapHelper, TyphoonActivity.ZONE_COORDS_C[0], TyphoonActivity.ZONE_COORDS_C[1], 4.0f, 56)
            mapHelper.mapView.getMap().setInfoWindowAdapter(TyphoonInfoWindowAdapter(this, this))
            mapHelper.mapView.getMap().setOnMarkerClickListener(InfoMarkerClickListener())
        }

        // 添加红色线及24小时线标记
        val warningZones = arrayOf(TyphoonActivity.ZONE_COORDS_A, TyphoonActivity.ZONE_COORDS_B, TyphoonActivity.ZONE_COORDS_C, TyphoonActivity.ZONE_COORDS_D, TyphoonActivity.ZONE_COORDS_E, TyphoonActivity.ZONE_COORDS_F)
        // Each zone array is read with index 0 as latitude and index 1 as longitude, in the listed
        // order.
        val warningPoints = warningZones.map { LatLng(it[0], it[1], false) }
        addSolidLine(Color.parseColor("#FFec2933"), ArrayList(warningPoints))

        val line24hEnd = LatLng(TyphoonActivity.ZONE_COORDS_G[0], TyphoonActivity.ZONE_COORDS_G[1])
        val line24hMarker = addIconMarker(line24hEnd, R.drawable.typhoon_24_hour_line)
        // addIconMarker may return null; the safe call then skips setClickable and null still
        // reaches the camera listener.
        line24hMarker?.setClickable(false)

        // 添加绿色线及48小时线标记
        val dottedPoints = arrayOf(TyphoonActivity.ZONE_COORDS_H, TyphoonActivity.ZONE_COORDS_I, TyphoonActivity.ZONE_COORDS_J, TyphoonActivity.ZONE_COORDS_K)
        val dottedLatLngs = dottedPoints.map { LatLng(it[0], it[1], false) }
        addDottedLine(Color.parseColor("#FF108719"), ArrayList(dottedLatLngs))

        val line48hEnd = LatLng(TyphoonActivity.ZONE_COORDS_L[0], TyphoonActivity.ZONE_COORDS_L[1])
        val line48hMarker = addIconMarker(line48hEnd, R.drawable.typhoon_48_hour_line)
        line48hMarker?.setClickable(false)

        mapHelper.mapView.getMap().setOnCameraChangeListener(CameraChangeListener(line24hMarker, line48hMarker))
    }
