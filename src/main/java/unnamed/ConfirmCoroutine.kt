package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the signed-in account on the server (/v1/user/logoff), then signs out; the sign-out
 * (LoginOutEvent) closes the account screens. On failure the account stays signed in and the
 * request layer shows its message.
 */
class ConfirmCoroutine(
    val host: BaseBindingActivity<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Request.api.deleteUser().syncex().isSuccess) {
            LoginManager.logout()
        }
    }
}
