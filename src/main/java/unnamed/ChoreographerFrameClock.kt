/*
 * Suspends the caller until the next frame of the given Choreographer, then resumes it with the
 * result of a function of the frame time in nanoseconds. When the shared FrameDispatcher runs on
 * the same Choreographer, the task joins the dispatcher's pending list under its lock, so one
 * frame callback serves all waiters. Otherwise the task is posted to the Choreographer directly.
 * In both cases a cancellation handler undoes the registration.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChoreographerFrameClock(
    @JvmField val choreographer: Choreographer,
    @JvmField val dispatcher: FrameDispatcher
) : FrameClock {

    override suspend fun <R> withFrameNanos(function: (Long) -> R): R =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val dispatcher = this.dispatcher
            // The continuation is intercepted so that resumption goes through the caller's
            // dispatcher. prepareCancellation is called before the cancellation handlers below are
            // attached.
            val cancellable = CancellableFrameContinuation(1, continuation.intercepted())
            cancellable.prepareCancellation()
            val callback = FrameCallbackTask(cancellable, this, function)
            if (dispatcher.choreographer == choreographer) {
                // share the dispatcher's frame callback when it runs on the same choreographer
                synchronized(dispatcher.lock) {
                    dispatcher.pendingCallbacks.add(callback)
                    // frameScheduled stops the dispatcher's callback from being posted twice for
                    // one frame: only the first waiter since the last frame posts it.
                    if (!dispatcher.frameScheduled) {
                        dispatcher.frameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                    }
                }
                cancellable.onCancellation {
                    synchronized(dispatcher.lock) {
                        dispatcher.pendingCallbacks.remove(callback)
                    }
                }
            } else {
                choreographer.postFrameCallback(callback)
                cancellable.onCancellation { choreographer.removeFrameCallback(callback) }
            }
            // Returns either the suspension marker or a result that is already available, as
            // suspendCoroutineUninterceptedOrReturn expects.
            cancellable.awaitResult()
        }
}
