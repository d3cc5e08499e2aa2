package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.ui.activity.VipBuyActivity

/**
 * A click over a list of items, chosen by [kind]. 13: the VIP screen's buy button: the selected
 * plan of [items] is paid for in the way picked on the pay sheet.
 */
class ListClickListener(val kind: Int, val items: List<Good>, val activity: VipBuyActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            13 -> {
                val good = items.firstOrNull { it.isSelected } ?: return
                ActionSheetDialog(activity, object : PayCallback {
                    override fun invoke(payType: String) {
                        if (payType == "wechat") {
                            CoroutineLauncher.launch(activity.lifecycleScope, null, { WxPayCoroutine(activity, good).run() }, 3)
                        } else if (payType == "alipay") {
                            CoroutineLauncher.launch(activity.lifecycleScope, null, { AliPayCoroutine(activity, good).run() }, 3)
                        }
                    }
                }).show()
            }
        }
    }
}
