package unnamed

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.garneria.tide.ui.activity.MapEditActivity
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.utils.LatLngUnit

/** While a favourite is edited, the map's centre is its new position: shown when a move ends. */
class MapEditCameraListener(val activity: MapEditActivity) : AMap.OnCameraChangeListener {

    override fun onCameraChange(position: CameraPosition) {
    }

    override fun onCameraChangeFinish(position: CameraPosition) {
        showCentre(activity, position.target.latitude, position.target.longitude)
    }

    companion object {
        /** Shows the centre's coordinates (saving reads them from the tag) and its elevation. */
        @JvmStatic
        fun showCentre(activity: MapEditActivity, latitude: Double, longitude: Double) {
            val locationView = activity.binding().locationView
            locationView.tag = doubleArrayOf(latitude, longitude)
            locationView.text = LatLngFormatter.format(LatLngUnit.Companion, doubleArrayOf(latitude, longitude))
            CoroutineLauncher.launch(activity.lifecycleScope, null, ElevationLookup(latitude, longitude, activity), 3)
        }
    }
}
