package unnamed

import com.brivanex.R
import com.garneria.tide.network.Upgrade
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the upgrade sheet (ActionSheetDialog type 4) for an offered [upgrade] on the checking
 * screen. When the offer is the version already installed, only a check the user asked for
 * ([manual], the one that showed loading) says so.
 */
class UpgradePromptLambda(
    val upgrade: Upgrade,
    val manual: Boolean,
    val host: PromptChecker,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val screen = host.screen
        if (!upgrade.isNewest) {
            ActionSheetDialog(screen, upgrade, 4).show()
        } else if (manual) {
            CoroutineLauncher.showToast(screen, R.string.Home_Settings_LatestVersionTip)
        }
    }
}
