package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View
import com.amap.api.maps.model.Marker
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.MapActivity
import com.ixnenor.common.network.entity.unaryPlus
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * ClickHandler2 case 2, the favourite button of a point that is already a favourite: deletes the
 * favourite [id] on the server and its local folder, tells listeners (CollectionDeletedEvent), takes
 * its [marker] off the map and unselects [view]. Loading shows until the request returns.
 */
class MarkerIdJob(
    val view: View,
    val id: String,
    val activity: MapActivity,
    val marker: Marker,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        val removed = +Request.api.deleteCollection(mutableMapOf<String, Any>("id" to id)).syncex().data
        if (removed != null) {
            File(MarkerStore(activity, AccountStore.userNo()).collectionDir, removed.id).deleteRecursively()
            EventBus.getDefault().post(CollectionDeletedEvent(removed))
            marker.remove()
            view.isSelected = false
        }
        activity.hideLoading()
    }
}
