/*
 * Runs a ForecastRequest on a PausableDispatcher while a LifecycleGuard ties that dispatcher's
 * queue and the caller's Job to the given Lifecycle. The finally block ends the guard whether the
 * block returns or throws.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

class GuardedSuspendRunner(
    private val owner: Lifecycle,
    private val block: ForecastRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

    suspend fun run(scope: CoroutineScope): Any? {
        val job = scope.coroutineContext[Job]
        // With no parent Job, the block never runs and null is returned.
        if (job == null) {
            Logger2.error("when[State] methods should have a parent job")
            return null
        }
        val dispatcher = PausableDispatcher()
        val guard: LifecycleGuard = LifecycleGuard(owner, dispatcher.queue, job)
        try {
            return CoroutineLauncher.switchContext(dispatcher, block)
        } finally {
            guard.finish()
        }
    }
}
