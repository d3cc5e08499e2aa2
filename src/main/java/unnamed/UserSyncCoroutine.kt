package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus

@Throws(Throwable::class)
private suspend fun UserSyncCoroutine(user: JsonObjectBuilder?, context: BaseBindingActivity) {
    // A null user ends the sync with nothing stored or posted.
    user ?: return
    val token = user.get("accessToken").getAsString()
    val userInfo = LoginHelper.parseUserInfo(user)
    val uid = userInfo.uid
    // Each edit is committed synchronously, so uid and token are stored before the collection
    // request starts.
    AccountStore.getPreferences().edit().putString("UserNo",uid).apply {
        commit() }
    AccountStore.getPreferences().edit().putString("AccessToken",token).apply {
        commit() }
    val collectedMarkers = Request.getApi().getAllCollection().syncex(showError = false).body.unaryPlus()
    // With a null collection body, marker syncing is skipped but both events are still posted.
    if (collectedMarkers != null) {
        val markerStore = MarkerStore(context, userInfo.uid)
        CommonUtils.withContext(appDefaults.DEFAULT_OPTIONS) {
            markerStore.sync(collectedMarkers)
        }
    }
    EventBus.getDefault().post(UserDataRefreshEvent())
    EventBus.getDefault().post(LoginInEvent(userInfo))
}
