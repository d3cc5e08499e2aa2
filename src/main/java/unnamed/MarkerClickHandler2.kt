/*
 * In a coroutine on the activity's lifecycle scope, removes a marker from the local collection
 * matching its keyword and writes that collection back. It shows a success message, or a failure
 * message if any exception is thrown.
 */
package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MineActivity

fun MineActivity.handleMarkerClick(
    adapter: MarkerListAdapter,
    marker: Collect.Marker,
    position: Int
) {
    lifecycleScope.launch {
        try {
            // 删除本地数据
            val collectionIndex = CollectionManager.collections.getIndex(marker.keyword)
            // A negative index means no collection has the keyword; nothing is removed, but the
            // success message still appears.
            if (collectionIndex >= 0) {
                val collectionItem = CollectionManager.collections.get(collectionIndex)

                // 从 items 列表中删除对应的项目
                collectionItem.markers.remove(marker)

                // 更新集合项
                CollectionManager.collections.set(collectionIndex, collectionItem)
            }

            // 显示成功消息
            "已取消收藏".cast()
        } catch (e: Exception) {
            // 显示错误消息
            "取消收藏失败".cast()
        }
    }
}
