package unnamed

import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.network.isAccessTokenExpire
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.unaryPlus

/**
 * 在协程中并发请求用户资料与标记数据，完成后刷新页面上的用户信息
 */
internal class MineUserLoader(private val activity: MineActivity) {

    suspend fun load(downloadHandler: AsyncScope) {
        // When logged out, clear the user info without a dialog or any request.
        if (!isLoggedIn()) {
            activity.bindUserInfo(null)
            return
        }
        val loadingDialog = LoadingDialog(activity, R.style.ActionSheetDialogStyleSelf)
        loadingDialog.show()
        val userDeferred = downloadHandler.startAsync(FetchUserInfoCoroutine(2, null))
        val collDeferred = downloadHandler.startAsync(SyncCollectionsCoroutine(2, null))
        // Both requests are started before awaiting, so they run concurrently.
        val (userResult, collResult) = awaitPair(userDeferred to collDeferred)
        loadingDialog.dismiss()

        // With an expired token the markers are not saved either.
        if (userResult.isAccessTokenExpire()) {
            activity.bindUserInfo(null)
            return
        }

        val markers = +collResult.response
        if (markers != null) {
            val store = MarkerStore(activity, getToken())
            // save the markers off the main thread
            runOn(WorkDispatchers.background) {
                store.sync(markers)
            }
        }

        val profile = +userResult.response
        // Without a profile in the response, fall back to getCurrentUserInfo.
        val info = if (profile != null) profile.toPrivacy() else getCurrentUserInfo()
        activity.bindUserInfo(info)
    }
}
