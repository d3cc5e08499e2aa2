/*
 * Runs one WeChat Pay purchase for a product. It shows loading, asks the server for a pay order
 * and, if the response has data, reads it as a WxOrder and sends a PayReq through the WeChat SDK.
 * If the WeChat app is missing, a hint toast is shown instead. After a successful send, a
 * VipBuyEventSubscriber is registered, and loading is then hidden.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import com.garneria.tide.network.PayOrder
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.VipBuyActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import com.google.gson.JsonElement
import com.tencent.mm.opensdk.modelpay.PayReq

class WxPayCoroutine(private val activity: VipBuyActivity, private val order: Good) {

    suspend fun run() {
        activity.showLoading()
        val api = Request.api
        // The server is asked for an order for this product on the wepay platform, priced in CNY.
        val params = mapOf("pid" to order.id, "platform" to "wepay", "currency" to "CNY")
        val response = api.createPayOrder(params).syncex()
        (response.data as BaseResponseEntity<*>?).unaryPlus()?.let { data ->
            val json = gson().fromJson(data as JsonElement, PayOrder.WxOrder::class.java)

            val success = if (!AppUtils.isPackageInstalled(AppContext.getAppContext(), "com.tencent.mm")) {
                CoroutineLauncher.showToast(activity, R.string.wx_un_install_hint)
                false
            } else {
                val req = PayReq()
                req.appId = WxApiFactory.APP_ID
                req.partnerId = json.partnerId
                req.prepayId = json.prepayId
                req.packageValue = json.packageValue
                req.nonceStr = json.nonceStr
                req.timeStamp = json.timeStamp
                req.sign = json.sign
                // The Boolean returned by sendReq becomes success, so the subscriber is registered
                // only when the SDK accepted the request.
                WxApiFactory.api.sendReq(req)
            }

            if (success) {
                // The subscriber is registered with EventBus and observes the activity's
                // lifecycle, which unregisters it when the screen goes.
                VipBuyEventSubscriber(activity).apply {
                    EventBus.getDefault().register(this)
                    activity.lifecycle.addObserver(this)
                }
            }
        }
        // Also reached when the response has no data, in which case nothing was sent.
        activity.hideLoading()
    }
}
