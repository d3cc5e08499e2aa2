package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Feeds the current value into the view holder and keeps it updated while the repository
 * refreshes, then cancels that job and detaches [observer] from the lifecycle.
 */
internal class LifecycleObserverJob(
    private val widgetRef: Ref.ObjectRef<ViewHolderElement?>,
    private val repository: WeatherRepository,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserverLike,
    private val view: View
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        var animJob: Job? = null
        try {
            // A null holder starts no collection, but refresh still runs.
            widgetRef.element?.let { holder ->
                val ctx = this@LifecycleObserverJob.view.context.applicationContext
                val info = DayForecast.resolve(ctx)
                // The current value is shown at once, before the flow's first emission.
                holder.indicator.setValue(info.value.toFloat())
                animJob =
                    coroutineScope.launch {
                        info.collect { holder.indicator.setValue(it.toFloat()) }
                    }
            }

            // The collector keeps updating the indicator while this call suspends.
            repository.refresh()
        } finally {
            // This runs after success, failure or cancellation, so the collector never outlives
            // refresh and the observer is always removed.
            animJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
