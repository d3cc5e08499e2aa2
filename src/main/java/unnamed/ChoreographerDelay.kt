/*
 * Suspends the caller until the next display frame by posting a frame callback built from the
 * continuation and block, and removes that callback if the caller is cancelled.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

object ChoreographerDelay : ContextRunner {
    @JvmField
    val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) {
        Choreographer.getInstance()
    }

    override suspend fun <R> runInContext(
        block: (time: Long) -> R
    ): R = suspendCancellableCoroutine { continuation ->
        FrameResumeCallback(
            continuation, block
        ).apply {
            choreographer.postFrameCallback(this)
            continuation.invokeOnCancellation {
                choreographer.removeFrameCallback(this)
            }
        }
    }
}
