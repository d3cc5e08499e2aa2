package unnamed

import android.view.View
import com.garneria.tide.ui.activity.LoginActivity
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker

/**
 * A callback bound to its arguments, chosen by [kind]. 1: the login screen's privacy sheet was
 * agreed to: the agreement box is ticked and the held login action ([third]) runs.
 * 2: MapActivity's camera reached a favourite or place ([third], a MapMarker; [second] its
 * Marker or null): the point is shown.
 */
class BoundCallback(val first: Any, val second: Any?, val third: Any, val kind: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val activity = second as LoginActivity
                activity.binding().agreeCheck.isSelected = true
                (third as () -> Any?)()
            }
            2 -> {
                val mapMarker = third as MapMarker
                (first as MapActivity).showPoint(mapMarker.latLng.latitude, mapMarker.latLng.longitude, mapMarker)
            }
        }
    }
}
