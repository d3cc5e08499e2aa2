/*
 * Runs the phone-code login screen. A validator fed by both input fields enables the send-code and
 * login buttons. requireLogin runs an action only once the agreement box is selected. A WeChat
 * sign-in arrives as a WechatLoginEvent over EventBus, and onLoginWx turns its token and openid
 * into a LoginTask launched in lifecycleScope. A LoginFinishEvent closes the screen. The bus
 * registration in onCreate must be matched by the unregister in onDestroy, or the bus keeps
 * delivering to a destroyed activity.
 */
package com.garneria.tide.ui.activity

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import android.view.View
import com.brivanex.R
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionSheetDialog
import unnamed.ActivityClickListener
import unnamed.BaseBindingActivity
import unnamed.BoundCallback
import unnamed.CoroutineLauncher
import org.greenrobot.eventbus.EventBus
import unnamed.FloatFormatter
import unnamed.LoginActivityBinding
import unnamed.LoginClickListener
import unnamed.LoginFinishEvent
import unnamed.LoginFormValidator
import unnamed.PrivacyTextHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.TextWatcherAdapter
import unnamed.LoginTask
import unnamed.MultiCallback
import unnamed.WechatLoginEvent

class LoginActivity : BaseBindingActivity<LoginActivityBinding>() {

    /**
     * Sent as the only entry of the map given to the send-code listener.
     */
    val serviceType = "servicetype" to "er"

    val loginLauncher = registerForActivityResult(
        LoginAuthorizedContract(this),
        @Suppress("UNCHECKED_CAST")
        (MultiCallback(this, 8) as ActivityResultCallback<String?>)
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getTargetViews(): Array<View> {
        return arrayOf(binding().titleBar.root)
    }

    /**
     * With the box unselected the action is not dropped: it goes with the view into the dialog's
     * BoundCallback.
     */
    fun requireLogin(view: View, action: () -> Any?) {
        if (binding().agreeCheck.isSelected) {
            action()
        } else {
            ActionSheetDialog(this, BoundCallback(view, this, action, 1)).show()
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding().titleBar.backButton.setImageResource(R.drawable.ic_close)
        binding().titleBar.backButton.setOnClickListener(ActivityClickListener(this, ZERO))
        PrivacyTextHelper.bind(this, binding().agreeCheck, binding().privacyText)
        val clickListener = ActivityClickListener(this, 1)
        binding().loginModeButton.setOnClickListener(clickListener)
        val formValidator: LoginFormValidator = LoginFormValidator(
            binding().phoneInput,
            binding().codeInput,
            binding().sendCodeButton,
            binding().sendCodeText,
            binding().loginButton,
            1
        )
        binding().phoneInput.addTextChangedListener(TextWatcherAdapter(formValidator, ZERO))
        binding().codeInput.addTextChangedListener(TextWatcherAdapter(formValidator, 1))
        // Runs the validator once with no text, so the buttons start in the state that matches
        // empty fields.
        formValidator.invoke(null)
        binding().sendCodeButton.setOnClickListener(
            LoginClickListener(
                binding().phoneInput,
                this,
                binding().sendCodeButton,
                binding().sendCodeText,
                mapOf(serviceType)
            )
        )
        binding().loginButton.setOnClickListener(ActivityClickListener(this, 2))
        binding().wechatButton.setOnClickListener(ActivityClickListener(this, 3))
        binding().altLoginButton.setOnClickListener(ActivityClickListener(this, 4))
        // Registered after every listener is set, so an event only reaches a fully wired screen.
        EventBus.getDefault()
            .register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault()
            .unregister(this)
        super.onDestroy()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * MAIN thread mode delivers on the UI thread, so finish() runs there whichever thread posted
     * the event.
     */
    fun onLoginFinish(data: LoginFinishEvent) {
        finish()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onLoginWx(event: WechatLoginEvent) {
        // Both WeChat buttons are disabled for 2000, so another tap can't start a second login
        // while this one runs.
        FloatFormatter.disableFor(2000, binding().wechatButton)
        FloatFormatter.disableFor(2000, binding().altLoginButton)
        val response = event.user
        val acc = response.get("access_token")
            .asString
        val openId = response.get("openid")
            .asString
        // The access token goes to the server under "code", next to the openid and reg_type
        // "wechat".
        val body = mapOf(
            "reg_type" to "wechat",
            "code" to acc,
            "openid" to openId
        )
        val dialog = LoginTask(this, body, null)
        val scope = this.lifecycleScope
        val context = null
        // lifecycleScope cancels the task if the activity is destroyed before it ends.
        CoroutineLauncher.launch(scope, context, dialog, 3)
    }

    companion object {
        const val ZERO: Int = 0
    }

}
