package unnamed

import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.garneria.tide.ui.activity.MapEditActivity

/**
 * MapEditActivity's buttons by [kind]: 0 back and 3 cancel close it, 1 zooms in, 2 zooms out,
 * 4 saves the favourite under the name typed at the map's centre (MultiLambda's save case).
 */
class MapEditClickListener(val activity: MapEditActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val map = activity.mapController.mapView.map
        when (kind) {
            1 -> map.animateCamera(CameraUpdateFactory.zoomIn())
            2 -> map.animateCamera(CameraUpdateFactory.zoomOut())
            4 -> MultiLambda(activity, 10).invoke(null)
            else -> activity.finish()
        }
    }
}
