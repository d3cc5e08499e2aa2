package unnamed

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Keeps the login form's buttons in step with its fields: the send-code button works once an
 * account is typed, the login button once the code is typed too. Run after every edit.
 */
class LoginFormValidator(
    val accountInput: EditText,
    val codeInput: EditText,
    val sendCodeButton: View,
    val sendCodeText: TextView,
    val loginButton: View,
    val kind: Int
) : (Editable?) -> Unit {
    override fun invoke(changed: Editable?) {
        val hasAccount = accountInput.text.isNotBlank()
        sendCodeButton.isEnabled = hasAccount
        sendCodeText.isEnabled = hasAccount
        loginButton.isEnabled = hasAccount && codeInput.text.isNotBlank()
    }
}
