package unnamed

import android.view.View
import android.widget.TextView
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.LoginActivity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The login screen's send-code job: fetches a slider captcha for [email] and shows it; letting go
 * of the slider sends the code request with the captcha's token and offset (captchaCountdown).
 */
class LoginRequestTask(
    val scope: CoroutineScope,
    val sendButton: View,
    val timerText: TextView,
    val activity: LoginActivity,
    val email: String,
    val params: Map<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        activity.showLoading()
        val puzzle = +Request.api.graphicValidation(mutableMapOf("email" to email)).syncex().data
        activity.hideLoading()
        if (puzzle == null) return
        val dialog = CaptchaDialog(activity, puzzle)
        dialog.binding.captCha.setCaptchaListener { left ->
            scope.launch { captchaCountdown(email, puzzle.token, left, activity, dialog, sendButton, timerText, params) }
        }
        dialog.show()
    }
}
