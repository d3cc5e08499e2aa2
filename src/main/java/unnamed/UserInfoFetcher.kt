/*
 * After a one-second delay, loads user info without showing errors and posts a UserUpdateEvent
 * when data comes back.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Request
import com.garneria.tide.network.User
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.delay

public class UserInfoFetcher {
    public suspend fun fetch() {
        delay(1000L)
        val call = Request.api.getUserInfo()
        val response = +call.syncex(showError = false).data
        if (response != null) {
            val info: User.UserInfo = PrivacyTextHelper.toUserInfo(response)
            EventBus.getDefault().post(UserUpdateEvent(info))
        }
        // PayConsume is posted whether or not user info arrived.
        EventBus.getDefault().post(PayConsume())
    }
}
