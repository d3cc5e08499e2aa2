package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MapEditActivity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * Saves the favourite MapEditActivity edits at [location] under [name] (/v1/spot/collects with
 * its id; code 200013 opens the limit sheet), stores it, tells the other screens and closes.
 */
class SaveMapPointTask(
    val activity: MapEditActivity,
    val location: DoubleArray,
    val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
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
            EventBus.getDefault().post(CollectionEditEvent(saved))
            activity.finish()
        }
    }
}
