/*
 * Shows a loading indicator, calls the logout endpoint, clears local login state only on success,
 * then hides the indicator.
 */
package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.SettingsActivity

suspend fun logout(activity: SettingsActivity) {
        activity.showLoading()
        val result = Request.api.loginOut().syncex()
        if (result.isSuccess) {
            LoginManager.logout()
        }
        activity.hideLoading()
    }
