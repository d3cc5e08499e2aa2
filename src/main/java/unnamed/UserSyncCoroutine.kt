/*
 * Stores a signed-in user and syncs their collection. With a non-null user JSON, it saves uid,
 * access token and the JSON to AccountStore preferences and fetches all collected markers. It
 * syncs those markers into a MarkerStore for that uid on the background dispatcher, then posts a
 * refresh event followed by a login event.
 */
package unnamed

import android.content.Context
import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.google.gson.JsonObject
import com.ixnenor.common.network.entity.unaryPlus

@Throws(Throwable::class)
internal suspend fun UserSyncCoroutine(user: JsonObject?, context: Context) {
    user ?: return
    // A missing accessToken field makes get return null, so this call throws before anything is
    // stored.
    val token = user.get("accessToken").getAsString()
    val userInfo = PrivacyTextHelper.toUserInfo(user)
    val uid = userInfo.uid
    // Each edit is committed synchronously, so uid, token and the user JSON (read back by
    // getCurrentUserInfo) are stored before the collection request starts.
    AccountStore.preferences().edit().putString("UserNo",uid).apply {
        commit() }
    AccountStore.preferences().edit().putString("AccessToken",token).putString("UserInfo", user.toString()).apply {
        commit() }
    val collectedMarkers = Request.api.getAllCollection().syncex().data.unaryPlus()
    if (collectedMarkers != null) {
        val markerStore = MarkerStore(context, userInfo.uid)
        CoroutineLauncher.switchContext(AppDispatchers.background) {
            markerStore.sync(collectedMarkers)
        }
    }
    EventBus.getDefault().post(UserDataRefreshEvent())
    EventBus.getDefault().post(LoginInEvent(userInfo))
}
