/*
 * Fetches the user profile and marker list concurrently on the given scope, then binds the user
 * info to MineActivity. A loading dialog covers both requests. A logged-out account or an expired
 * token binds null instead. Returned markers go to MarkerStore on the background dispatcher.
 */
package unnamed

import com.google.gson.JsonElement
import com.garneria.tide.network.Collect
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.network.isAccessTokenExpire
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 在协程中并发请求用户资料与标记数据，完成后刷新页面上的用户信息
 */
internal class MineUserLoader(private val activity: MineActivity) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(downloadHandler: CoroutineScope) {
        if (!AccountStore.isLoggedIn()) {
            activity.bindUserInfo(null)
            return
        }
        val loadingDialog = LoadingDialog(activity, R.style.ActionSheetDialogStyleSelf)
        loadingDialog.show()
        // Both requests start before either is awaited, so they run in parallel; typing them as
        // Any lets awaitPair take both.
        val userDeferred = downloadHandler.async<Any> { fetchUserInfo() }
        val collDeferred = downloadHandler.async<Any> { SyncCollectionsCoroutine().run() }
        val (user, coll) = AppUtils.awaitPair(userDeferred to collDeferred)
        val userResult = user as ApiResponse<BaseResponseEntity<JsonElement>>
        val collResult = coll as ApiResponse<BaseResponseEntity<MutableList<Collect.Marker>>>
        // Reached only after both results arrive, so a thrown await leaves the dialog showing.
        loadingDialog.dismiss()

        // An expired token discards any fetched markers too.
        if (userResult.isAccessTokenExpire) {
            activity.bindUserInfo(null)
            return
        }

        val markers = +collResult.data
        if (markers != null) {
            val store = MarkerStore(activity, AccountStore.userNo())
            // save the markers off the main thread
            CoroutineLauncher.switchContext(AppDispatchers.background) {
                store.sync(markers)
            }
        }

        val profile = +userResult.data
        val info = if (profile != null) PrivacyTextHelper.toUserInfo(profile) else getCurrentUserInfo()
        activity.bindUserInfo(info)
    }
}
