package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.network.User
import com.brivanex.wxapi.WXPayEntryActivity
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus

class WxPayResultLambda(
    val loadingDialog: LoadingDialog,
    val activity: WXPayEntryActivity
) {
    suspend operator fun invoke(scope: CoroutineScope2) {
        loadingDialog.show()
        Delays.delay(1_000L)
        (Request.api.getUserInfo().syncex(null, null, false).data as BaseResponseEntity<UserEntity>)
            .unaryPlus<UserEntity>()?.run {
                val info: User.UserInfo = UserMapper.toUserInfo(this)
                EventBus.getDefault().post(UserUpdateEvent(info))
            }
        EventBus.getDefault().post(PayConsume())
        loadingDialog.dismiss()
        activity.finish()
    }
}
