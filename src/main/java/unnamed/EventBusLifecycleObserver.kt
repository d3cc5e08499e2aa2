/*
 * Ties a subscriber's EventBus registration to a Lifecycle. The init block unregisters this from
 * the default bus and re-adds it to the owner, failing on a null owner. ON_CREATE then registers
 * it; ON_DESTROY removes the observer and unregisters.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 随生命周期注册与注销事件总线的观察者
 */
abstract class EventBusLifecycleObserver
constructor(owner: Lifecycle?) : LifecycleEventObserver {

    final override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (event) {
            Event.ON_CREATE -> EventBus.getDefault().register(this)
            Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                EventBus.getDefault().unregister(this)
            }
            else -> Unit
        }
    }

    final override fun equals(other: Any?): Boolean {
        // Any two instances of the same concrete class are equal, whatever their state.
        return other?.javaClass?.simpleName == javaClass.simpleName
    }

    final override fun hashCode(): Int {
        return javaClass.simpleName.hashCode()
    }

    init {
        EventBus.getDefault().unregister(this)
        checkNotNull(owner)
        owner.removeObserver(this)
        owner.addObserver(this)
    }
}
