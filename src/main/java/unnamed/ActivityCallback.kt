package unnamed

import com.brivanex.R
import com.garneria.tide.ui.activity.VipBuyActivity

/** A screen's callback, chosen by [kind]. 20: the VIP screen found no plans to offer. */
class ActivityCallback(val activity: VipBuyActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> CoroutineLauncher.showToast(activity, R.string.noData)
        }
    }
}
