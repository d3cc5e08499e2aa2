/*
 * Sends the email verification request with the captcha token and slider offset, then reacts to
 * the server reply and, on success, runs a resend countdown. The loading indicator is shown only
 * around the network call. A null response ends the function with no change to the dialog. A
 * failure either dismisses the dialog or shows the server message and shakes the captcha. A
 * success toasts, dismisses the dialog, disables the button and counts down inside the caller's
 * coroutine.
 */
package unnamed

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.LoginActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.delay
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

suspend fun captchaCountdown(
    mail: String,
    token: String,
    left: Int,
    act: LoginActivity,
    dialog: CaptchaDialog,
    sendBtn: View,
    timerTv: TextView,
    show: Map<String, Any>
) {
    // Map plus Map lets the right side win, so a key in show that repeats email, captchaToken or
    // offsetLeft replaces the fixed value.
    val t = mapOf(
        "email" to mail,
        "captchaToken" to token,
        "offsetLeft" to left
    ) + show
    act.showLoading()
    val response = Request.api.sendEmail(t.toMutableMap()).syncex(showError = false)
    act.hideLoading()
    // hideLoading has already run, so an early return never leaves the loading indicator on
    // screen.
    if (response == null) return

    // The error body carries the server code and message when sending fails
    val (incorrect, message) =
        response.errorBody?.let { Gson().fromJson(it, TypeToken.get(JsonElement::class.java)).asJsonObject }?.let {
            (it.get("code").asInt == 400059) to it.get("message")?.asString
        } ?: (false to null)
    val success = response.isSuccess
    val data = +response.data

    if (success) {
        act.toast(R.string.send_success)
    }

    if (!success) {
        // Server code 400059 only closes the dialog, with no error text and no shake.
        if (incorrect) {
            dialog.dismiss()
        } else {
            dialog.binding.errorText.run {
                // A null message hides the label with INVISIBLE, which keeps its layout space so
                // the captcha does not jump.
                visibility = if (message == null) View.INVISIBLE else View.VISIBLE
                text = message
            }
            val an = AnimationUtils.loadAnimation(dialog.context, R.anim.captcha_anim_shake)
            an.setAnimationListener(ShakeAnimationListener(dialog))
            dialog.binding.captCha.startAnimation(an)
        }
    } else {
        dialog.dismiss()
        sendBtn.disable()
        // Shows 60s, then after each delay(1000L) counts 59s down to 1s. On the 60th pass it
        // re-enables the button and clears the label.
        var time = 60
        timerTv.text = "${time}s"
        repeat(time) {
            // delay is cancellable, so cancelling the calling coroutine stops the countdown before
            // the button is re-enabled.
            delay(1000L)
            if (--time > 0) {
                timerTv.text = "${time}s"
            } else {
                sendBtn.apply {
                    alpha = 1f
                    isEnabled = true
                }
                timerTv.text = ""
            }
        }
    }
}
