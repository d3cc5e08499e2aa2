/*
 * Deletes a saved tide point on the server, then removes its local folder and posts a
 * CollectionDeletedEvent, with the loading indicator shown around the work.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.HomeActivity
import com.ixnenor.common.network.entity.unaryPlus
import java.io.File

suspend fun deleteCollection(activity: HomeActivity, point: Collect.MapTidePoint) {
    activity.showLoading()

    val call = Request.api.deleteCollection(mutableMapOf<String, Any>("id" to point.id))

    val result = call.syncex()

    val marker = result.data.unaryPlus()
    // With no marker in the response, no files are removed and no event is posted, but loading is
    // still hidden.
    if (marker != null) {
        val folder = AccountStore.userNo()
        // The removed folder is collection/<userNo>/<marker id> under filesDir.
        val file = File(activity.filesDir, "collection/$folder")
        File(file, marker.id).deleteRecursively()
        EventBus.getDefault().post(CollectionDeletedEvent(marker))
    }
    activity.hideLoading()
}
