package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MapActivity

/**
 * What MapActivity does once its camera is placed, by [kind]: 3 loads the markers and focuses
 * the favourite it was opened on (first: the activity, second: the Collect.Marker), 4 loads them
 * and focuses the place (first: the Collect.Place, second: the activity).
 */
class ActionCallback(val kind: Int, val first: Any, val second: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            3 -> MapActivity.launchMarkerLoad(first as MapActivity, collection = second as Collect.Marker)
            else -> MapActivity.launchMarkerLoad(second as MapActivity, place = first as Collect.Place)
        }
        return Unit
    }
}
