package unnamed

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.Lifecycle as Lifecycle2
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleEventObserver as LifecycleObserver
import androidx.lifecycle.LifecycleOwner as LifecycleOwner2

/**
 * 随生命周期注册与注销事件总线的观察者
 */
abstract class EventBusLifecycleObserver
constructor(owner: Lifecycle2?) : LifecycleObserver {

    final override fun onStateChanged(source: LifecycleOwner2, event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_CREATE -> EventBus.getDefault().register(this)
            LifecycleEvent.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                EventBus.getDefault().unregister(this)
            }
            else -> Unit
        }
    }

    // Any two instances of one subclass are equal and hash alike, because only the simple class
    // name counts.
    final override fun equals(other: Any?): Boolean {
        return other?.javaClass?.simpleName == javaClass.simpleName
    }

    final override fun hashCode(): Int {
        return javaClass.simpleName.hashCode()
    }

    init {
        EventBus.getDefault().unregister(this)
        // A null owner throws IllegalStateException here, after the bus unregister has already
        // run.
        checkNotNull(owner)
        owner.removeObserver(this)
        owner.addObserver(this)
    }
}
