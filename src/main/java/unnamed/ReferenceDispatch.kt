/*
 * Bound two-argument function reference that dispatches on dumpTag to work on the captured
 * receiver. The short constructor fills the reference's reflection data: tag 7 is described as
 * TyphoonActivity.selectedTyphoon and any other tag as MapSearchActivity.onItemClick. The long
 * constructor takes that data explicitly. invoke reads the receiver held by the
 * FunctionReferenceImpl base, so each tag needs a receiver of the type its branch casts to.
 */
package unnamed

import android.content.Intent
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.garneria.tide.network.Typhoon
import com.garneria.tide.ui.activity.MapSearchActivity
import com.garneria.tide.ui.activity.TyphoonActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.ui.geometry.Rect

class ReferenceDispatch : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch invoke runs; it is fixed at construction.
     */
    @JvmField
    val dumpTag: Int

    /**
     * Every tag other than 7 is described as onItemClick(Double, Double), even tags whose branch
     * does something else. These values feed only the reference's reflection data; the code invoke
     * runs depends on dumpTag alone.
     */
    constructor(boundReceiver: Any?, dumpTag: Int) : super(
        2,
        boundReceiver,
        if (dumpTag == 7) TyphoonActivity::class.java else MapSearchActivity::class.java,
        if (dumpTag == 7) "selectedTyphoon" else "onItemClick",
        if (dumpTag == 7) "selectedTyphoon(ILcom/garneria/tide/network/Typhoon;)V" else "onItemClick(DD)V",
        0
    ) {
        this.dumpTag = dumpTag
    }

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        dumpTag: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.dumpTag = dumpTag
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (dumpTag) {
        0 -> (this.receiver as DataRepository).loadArea(p1 as FocusMove, p2 as Rect)
        // Tags 1 to 3 differ only in the DegreeFormatter argument (21, 20 and 22). p2 is passed
        // through as the format flag.
        1 -> {
            (this.receiver as LatLngFormatter).formatLatLng(
                latLng = p1 as DoubleArray,
                mapHelper = DegreeFormatter(21),
                splitStr = ",",
                format = p2 as Boolean
            )
        }
        2 -> {
            (this.receiver as LatLngFormatter).formatLatLng(
                latLng = p1 as DoubleArray,
                mapHelper = DegreeFormatter(20),
                splitStr = ",",
                format = p2 as Boolean
            )
        }
        3 -> {
            (this.receiver as LatLngFormatter).formatLatLng(
                latLng = p1 as DoubleArray,
                mapHelper = DegreeFormatter(22),
                splitStr = ",",
                format = p2 as Boolean
            )
        }
        // Returns the picked point as a [latitude, longitude] array under "TAG1" with result code
        // -1, which is Activity.RESULT_OK, then closes the search screen.
        4 -> {
            val latitude = (p1 as Number).toDouble()
            val longitude = (p2 as Number).toDouble()
            val receiver = this.receiver as MapSearchActivity
            val intent = Intent()
            intent.putExtra("TAG1", doubleArrayOf(latitude, longitude))
            receiver.setResult(-1, intent)
            receiver.finish()
            Unit
        }
        // Tags 5 and 6 make the same call.
        5 -> {
            ModelCompareDialog.updateClick(
                this.receiver as ModelCompareDialog,
                p1 as WeatherTableBinding,
                (p2 as Number).toInt()
            )
            Unit
        }
        6 -> {
            ModelCompareDialog.updateClick(
                this.receiver as ModelCompareDialog,
                p1 as WeatherTableBinding,
                (p2 as Number).toInt()
            )
            Unit
        }
        else -> {
            // Tag 7 and any other unlisted tag reach this branch, and the first argument is
            // ignored. When the typhoon has track points, the camera is fitted to a box around all
            // of them with padding 100. With no track, only the marker step runs.
            val typhoon = p2 as Typhoon
            val receiver = this.receiver as TyphoonActivity
            val trackData = typhoon.track?.data
            if (!trackData.isNullOrEmpty()) {
                val builder = LatLngBounds.builder()
                trackData.forEach { items ->
                    items.forEach { item ->
                        builder.include(LatLng(item.lat, item.lng))
                    }
                }
                val mapHelper = receiver.mapHelper
                val bounds = builder.build()
                val update = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mapHelper.mapView.map.moveCamera(update)
            }
            // Opens the info window of the marker keyed by markerTitle(); if there is no such
            // marker, nothing happens.
            receiver.currentMarkers[typhoon.markerTitle()]?.showInfoWindow()
            Unit
        }
    }
}
