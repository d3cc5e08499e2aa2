package com.garneria.tide.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brivanex.R
import com.garneria.tide.network.Request
import com.garneria.tide.network.isSuccess
import com.garneria.tide.network.syncex
import kotlinx.coroutines.launch
import unnamed.LoginManager

/**
 * The last step of deleting the account: asks once more, then deletes it on the server
 * (/v1/user/logoff) and signs out, which closes the screens of the account.
 */
class AccountDeleteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(R.string.account_unregister_dialog_content)
            .setPositiveButton(R.string.delete_account) { _, _ -> deleteAccount() }
            .setNegativeButton(R.string.let_me_see) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }

    private fun deleteAccount() {
        lifecycleScope.launch {
            // On failure the account stays signed in; the request layer shows its message.
            if (Request.api.deleteUser().syncex().isSuccess) {
                LoginManager.logout()
            }
            finish()
        }
    }
}
