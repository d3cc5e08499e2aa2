package unnamed

import android.os.Looper
import org.greenrobot.eventbus.EventBus
import com.alipay.sdk.app.PayTask
import com.garneria.tide.network.PayOrder
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.VipBuyActivity
import com.garneria.tide.utils.PayResultHandler
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import com.google.gson.JsonElement

/**
 * Shows loading, requests an Alipay order for this item in CNY, hands its order string to Alipay's
 * PayTask off the main thread and the result to PayResultHandler (9000 paid, anything else a cancel).
 */
class AliPayCoroutine(private val activity: VipBuyActivity, private val order: Good) {

    suspend fun run() {
        activity.showLoading()
        val params = mapOf("pid" to order.id, "platform" to "alipay", "currency" to "CNY")
        val response = Request.api.createPayOrder(params).syncex()
        val data = (response.data as BaseResponseEntity<*>?).unaryPlus()
        if (data == null) {
            activity.hideLoading()
            return
        }
        val json = gson().fromJson(data as JsonElement, PayOrder.AliOrder::class.java)
        // As for WeChat, the subscriber hides loading when the result comes and goes with the screen.
        VipBuyEventSubscriber(activity).apply {
            EventBus.getDefault().register(this)
            activity.lifecycle.addObserver(this)
        }
        val result = CoroutineLauncher.switchContext(AppDispatchers.io) { PayTask(activity).payV2(json.orderString, true) }
        val handler = PayResultHandler(TypeUtils(activity), Looper.getMainLooper())
        handler.sendMessage(handler.obtainMessage(1, result))
    }
}
