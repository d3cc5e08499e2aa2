package unnamed

import com.garneria.tide.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * First start: asks for consent to the privacy policy. Declining closes the app; agreeing stores
 * the "Privacy" preference and plays the logo animation.
 */
class SplashPrivacyCoroutine(val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val agreed = suspendCancellableCoroutine<Boolean> { continuation ->
            var agreed = false
            val dialog = ActionSheetDialog(activity) {
                agreed = true
            }
            dialog.setOnDismissListener {
                if (continuation.isActive) continuation.resume(agreed)
            }
            dialog.show()
        }
        if (agreed) {
            AppPreferences.get().edit().putString("Privacy", "agree").apply()
            SplashActivity.playLogoAnimation(activity)
        } else {
            activity.finish()
        }
    }
}
