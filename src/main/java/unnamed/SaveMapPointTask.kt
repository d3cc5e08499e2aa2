package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MapEditActivity
import com.ixnenor.common.network.entity.unaryPlus
import org.greenrobot.eventbus.EventBus

/**
 * Saves the favourite being edited with its new [location] (latitude, longitude) and [name]. On
 * success the stored copy and the screens listening for markers get it and the editor closes; on
 * failure the editor stays open.
 */
class SaveMapPointTask(
    private val activity: MapEditActivity,
    private val location: DoubleArray,
    private val name: String,
    continuation: Any?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val marker = activity.collection as Collect.Marker
        activity.showLoading()
        val params = mutableMapOf<String, Any>(
            "id" to marker.id,
            "geohash" to GeoHash.encode(location[0], location[1]),
            "name" to name
        )
        val saved = +AppUtils2.syncCollection(activity, params).data
        activity.hideLoading()
        if (saved != null) {
            MarkerStore(activity, AccountStore.userNo()).saveMarker(saved)
            EventBus.getDefault().post(MarkerEvent(saved))
            activity.finish()
        }
    }
}
