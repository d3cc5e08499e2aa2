/*
 * Turns a map tide point into a saved collection marker. It shows loading, then syncs the point's
 * geohash and name through AppUtils2. On success it selects the point, puts it in the activity
 * intent under TAG1, binds its title, saves the marker for the current user and posts a
 * CollectionAppendEvent.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.HomeActivity
import com.ixnenor.common.network.entity.unaryPlus

class MapPointMarkerLoader(
    private val activity: HomeActivity,
    private val point: Collect.MapTidePoint,
    private val name: String
) {

    suspend fun load() {
        activity.showLoading()
        val geohash = GeoHash.encode(point.lat, point.lng)
        val params = mapOf(
            "geohash" to geohash,
            "name" to name
        )
        val marker = +AppUtils2.syncCollection(activity, params.toMutableMap<String, Any>()).data
        // A null result skips every update, but loading is still hidden.
        if (marker != null) {
            val mapTidePoint = marker.mapMapTidePoint()
            activity.selectedPoint.set(mapTidePoint)
            val intent = activity.getIntent()
            intent.putExtra("TAG1", mapTidePoint)
            // 加入地图
            PointTitleBinder(activity.requireBinding(), mapTidePoint)

            // 保存标记
            val store = MarkerStore(activity, AccountStore.userNo())
            store.saveMarker(marker)

            EventBus.getDefault().post(CollectionAppendEvent(marker))
        }
        activity.hideLoading()

    }
}
