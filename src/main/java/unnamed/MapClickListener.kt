/*
 * Each click is handled by the kind fixed when the listener is built. Zooming, closing and
 * searching act on the map or the activity at once, saving and locating run as coroutines on the
 * activity's lifecycleScope, and the forecast opens another screen. Every click reads the binding
 * and activity.mapController before choosing a branch, even for closing, so the map controller
 * must exist before any button is tapped.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.brivanex.R
import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker
import com.garneria.tide.ui.activity.MapSearchActivity

/**
 * MapActivity's buttons by [kind]: 0 saves the shown point as a favourite, 1 zooms out, 2 closes,
 * 3 opens the search, 4 moves to the device's position, 5 zooms in, 6 opens the shown point's
 * forecast.
 */
class MapClickListener(val activity: MapActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.binding()
        val map = activity.mapController.mapView.map
        when (kind) {
            0 -> {
                // Saving needs a shown point (a DoubleArray tag) and a non-empty name.
                val location = binding.latLngView.tag as? DoubleArray
                val name = binding.nameEdit.text.toString()
                if (location != null && name.isNotEmpty()) {
                    // The save runs in the activity's lifecycleScope and takes the point as the
                    // DoubleArray read from the tag.
                    CoroutineLauncher.launch(activity.lifecycleScope, null, SaveMapMarkerAction(activity, location, name), 3)
                } else {
                    // The same name prompt appears when the tag holds no point, even if a name was
                    // typed.
                    AppUtils.showToastIn(activity, R.string.please_input_name)
                }
            }
            1 -> map.animateCamera(CameraUpdateFactory.zoomOut())
            2 -> activity.finish()
            3 -> {
                // The search starts from the camera's current centre, passed as latitude then
                // longitude under "TAG1", and its answer returns under SEARCH_REQUEST.
                val target = map.cameraPosition.target
                val intent = Intent(activity, MapSearchActivity::class.java)
                    .putExtra("TAG1", doubleArrayOf(target.latitude, target.longitude))
                @Suppress("DEPRECATION")
                activity.startActivityForResult(intent, MapActivity.SEARCH_REQUEST)
            }
            4 -> CoroutineLauncher.launch(activity.lifecycleScope, null, {
                // If locating yields null, the camera stays where it is; otherwise it animates to
                // the first two values at zoom 11.
                val position = MapController.locateMyPosition(activity.mapController)
                if (position != null) {
                    activity.mapController.animateToLatLng(position[0], position[1], 11f)
                }
            }, 3)
            5 -> map.animateCamera(CameraUpdateFactory.zoomIn())
            else -> {
                // The detail view's tag holds whichever kind of point is shown; any other tag, or
                // none, gives null and nothing opens.
                val point = when (val shown = binding.viewDetailView.tag) {
                    is MapMarker -> shown.mapMapTidePoint()
                    is Collect.Marker -> shown.mapMapTidePoint()
                    else -> null
                }
                if (point != null) {
                    ScreenHelper.openHome(activity, point)
                }
            }
        }
    }
}
