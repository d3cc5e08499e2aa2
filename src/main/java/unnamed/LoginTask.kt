package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.LoginActivity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * Third-party login (WeChat, or the partner app's angler token): sends [params] to
 * /v1/user/thirdLogin; on success the account is stored and synced, and the login screen closes.
 */
class LoginTask(
    val activity: LoginActivity,
    val params: Map<String, Any>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        val user = +Request.api.thirdLoginAndGet(params.toMutableMap()).syncex().data
        activity.hideLoading()
        if (user != null) {
            UserSyncCoroutine(user.asJsonObject, activity)
            EventBus.getDefault().post(LoginFinishEvent())
        }
    }
}
