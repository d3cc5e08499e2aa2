/*
 * Listens for payment events for a VipBuyActivity and ties its EventBus registration to that
 * activity's lifecycle. Each handler first checks the event against this object's equals, which
 * accepts only a LabelProvider whose label is "+". A matching cancel or consume hides loading and
 * unregisters from both the bus and the lifecycle, and a consume also posts PayResultEvent and
 * finishes the activity. A matching success event only refreshes the VIP state.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.garneria.tide.ui.activity.VipBuyActivity
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VipBuyEventSubscriber(val activity: VipBuyActivity) : DefaultLifecycleObserver {


    /**
     * Matches a LabelProvider whose productId is "+", so the handlers call equals(event) as a filter on
     * which events they act on.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LabelProvider) {
            return "+" == other.label
        }
        return false
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }

    /**
     * 订阅支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayCancel(cancel: PayCancel) {
        if (equals(cancel)) {
            activity.hideLoading()

            EventBus.getDefault().unregister(this)
            activity.lifecycle.removeObserver(this)
        }
    }

    /**
     * @param consume 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayConsume(consume: PayConsume) {
        if (equals(consume)) {
            activity.hideLoading()

            // Unregistering comes before finish, so the finishing activity gets no further events
            // through this object.
            EventBus.getDefault().unregister(this)
            activity.lifecycle.removeObserver(this)
            EventBus.getDefault().post(PayResultEvent())
            activity.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayUnKnow(unknown: PayUnknownEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayed(success: PaySuccessEvent) {
        if (equals(success)) {
            activity.refreshVipState()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    /**
     * Drops the bus registration and the observer when no matching cancel or consume arrived
     * before destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        activity.lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
