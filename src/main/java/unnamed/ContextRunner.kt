package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

/**
 * Registered under MonotonicFrameClock.Key, so a coroutine context holds at most one runner and it can be
 * fetched with that key.
 */
interface ContextRunner : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    suspend fun runInContext(draw: Function1<Any?, Any?>): Any?
}
