package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.PayOrder
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.VipBuyActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Shows loading, requests a WeChat Pay order for this item in CNY, and starts the payment only
 * when the WeChat app is present.
 */
class WxPayCoroutine(private val activity: VipBuyActivity, private val order: Good) {

    suspend fun run() {
        activity.showLoading()
        val api = Request.api
        val params = mapOf("pid" to order.id, "platform" to "wepay", "currency" to "CNY")
        val response = api.createPayOrder(params).syncex()
        (response.data as BaseResponseEntity<*>).unaryPlus()?.let { data ->
            val json = CallAwaitKt.gson.fromJson(data, TypeToken(PayOrder.WxOrder::class.java)) as PayOrder.WxOrder

            // Without the WeChat app no request is sent and no subscriber is registered; the user
            // only sees a toast.
            val success = if (!isAppInstalled(getAppContext(), "com.tencent.mm")) {
                showToast(R.string.wx_un_install_hint)
                false
            } else {
                val req = PayReq()
                req.appId = "YOUR_WECHAT_APP_ID"
                req.partnerId = json.partnerId
                req.prepayId = json.prepayId
                req.packageValue = json.packageValue
                req.nonceStr = json.nonceStr
                req.timeStamp = json.timeStamp
                req.sign = json.sign
                // The result of sendReq decides success, so a request WeChat does not accept
                // registers no subscriber.
                WxApiFactory.api.sendReq(req)
            }

            if (success) {
                // The subscriber is also kept in the activity's list as well as being registered
                // with EventBus.
                VipBuyEventSubscriber(activity).apply {
                    EventBus.getDefault().register(this)
                    activity.eventSubscribers.add(this)
                }
            }
        }
        // Also reached when the response carries no data, so loading is hidden on that path too.
        activity.hideLoading()
    }
}
