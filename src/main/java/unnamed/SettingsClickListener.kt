package unnamed

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brivanex.R
import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.SettingsActivity

/**
 * The settings rows that need the activity, picked by [kind]: 0 back, 1 sign out, 2 the
 * third-party sharing list, 3 withdrawing the privacy consent.
 */
class SettingsClickListener(val activity: SettingsActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> CoroutineLauncher.launch(activity.lifecycleScope, null, { logout(activity) }, 3)
            2 -> ScreenHelper.openWebPage(activity, (view as TextView).text.toString(), ScreenHelper.buildUrl("thirdshare"))
            else -> confirmWithdraw()
        }
    }

    /**
     * Asks first; on confirm the backend drops the consent, the account is signed out and the
     * "Privacy" flag is removed, so the next start asks for consent again.
     */
    private fun confirmWithdraw() {
        val dialog = Dialog(activity, R.style.ActionSheetDialogStyleSelf)
        val binding = BindingInflater.inflate(LayoutInflater.from(activity), R.layout.dialog_withdraw_privacy, null, false) as DialogBinding2
        dialog.setContentView(binding.root)
        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.confirm.setOnClickListener {
            dialog.dismiss()
            CoroutineLauncher.launch(activity.lifecycleScope, null, {
                activity.showLoading()
                val result = Request.api.withdrawPrivacy().syncex()
                activity.hideLoading()
                if (result.isSuccess) {
                    if (AccountStore.isLoggedIn()) LoginManager.logout()
                    AppPreferences.get().edit().remove("Privacy").commit()
                    activity.finishAffinity()
                }
            }, 3)
        }
        dialog.show()
    }
}
