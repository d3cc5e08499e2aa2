package unnamed

import android.content.Intent
import android.graphics.Rect
import androidx.compose.ui.unit.IntRect
import org.greenrobot.eventbus.EventBus

/**
 * Ends the signed-in state and sends the user to the login screen, as the app does when the
 * backend answers that the token has expired.
 */
object LoginManager {
    /** Forgets the account, its token and user JSON, and tells the screens (LoginOutEvent). */
    @JvmStatic
    fun logout() {
        AccountStore.preferences().edit().remove("UserNo").remove("AccessToken").remove("UserInfo").apply()
        EventBus.getDefault().post(LoginOutEvent())
    }

    /** Opens the login screen in a new task, over whatever is shown. */
    @JvmStatic
    fun navigateToLogin() {
        val context = AppContext.getContext()
        context.startActivity(
            Intent().setClassName(context, "com.garneria.tide.ui.activity.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The same rectangle as an Android [Rect]. */
    @JvmStatic
    fun toRect(rect: IntRect): Rect = Rect(rect.left, rect.top, rect.right, rect.bottom)
}
