/*
 * Suspend block for WXPayEntryActivity: shows the loading dialog, waits one second and fetches
 * user info with toLogin false. When data comes back, it is converted and posted as a
 * UserUpdateEvent. PayConsume is posted next, then the dialog is dismissed and the activity
 * finished; if the fetch throws, none of these later steps run.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.network.User
import com.brivanex.wxapi.WXPayEntryActivity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WxPayResultLambda(
    val loadingDialog: LoadingDialog,
    val activity: WXPayEntryActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingDialog.show()
        delay(1_000L)
        (+Request.api.getUserInfo().syncex(toLogin = false).data)
            ?.run {
                val info: User.UserInfo = PrivacyTextHelper.toUserInfo(this)
                EventBus.getDefault().post(UserUpdateEvent(info))
            }
        EventBus.getDefault().post(PayConsume())
        loadingDialog.dismiss()
        activity.finish()
    }
}
