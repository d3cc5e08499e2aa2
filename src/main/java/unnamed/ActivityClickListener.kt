package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brivanex.R
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.LoginActivity
import com.ixnenor.common.network.entity.unaryPlus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The login screen's buttons, chosen by [kind]: 0 close, 2 log in with the e-mail code, 3 WeChat
 * sign-in, 4 sign-in through the partner app. The sign-ins wait for the agreement (requireLogin).
 * Kind 1, the mode heading's, has no case: no code says what it opens or switches.
 */
class ActivityClickListener(val activity: LoginActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            2 -> activity.requireLogin(view) { loginByCode() }
            3 -> activity.requireLogin(view) { wechatSignIn() }
            4 -> activity.requireLogin(view) { activity.loginLauncher.launch(null) }
        }
    }

    /** /v1/user/login with the typed e-mail and code; a wrong code is answered by the server's message. */
    private fun loginByCode() {
        val params = mutableMapOf<String, Any>(
            "email" to activity.binding().phoneInput.text.toString().trim(),
            "vcode" to activity.binding().codeInput.text.toString().trim()
        )
        CoroutineLauncher.launch(activity.lifecycleScope, null, {
            activity.showLoading()
            val user = +Request.api.loginAndGet(params).syncex().data
            activity.hideLoading()
            if (user != null) {
                UserSyncCoroutine(user.asJsonObject, activity)
                EventBus.getDefault().post(LoginFinishEvent())
            }
        }, 3)
    }

    /** Asks the WeChat app for a sign-in; without it installed the user is told so. */
    private fun wechatSignIn() {
        if (!AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            CoroutineLauncher.showToast(activity, R.string.wx_un_install_hint)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        WXAPIFactory.createWXAPI(activity, null).sendReq(req)
    }
}
