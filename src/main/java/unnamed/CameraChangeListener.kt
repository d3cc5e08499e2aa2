package unnamed

import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.garneria.tide.ui.activity.MapActivity
import java.util.Locale

/**
 * MapActivity's camera listener: when a move ends, the point under the map's centre is shown
 * (its coordinates, the distance from the last location, its elevation) and can be saved.
 */
class CameraChangeListener(val activity: MapActivity) : AMap.OnCameraChangeListener {

    override fun onCameraChange(position: CameraPosition) {
    }

    override fun onCameraChangeFinish(position: CameraPosition) {
        val target = position.target
        activity.showPoint(target.latitude, target.longitude, null)
    }
}
