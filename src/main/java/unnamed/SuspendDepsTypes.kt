package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/*
 * The types that R8-merged cases 2, 4 and 9 of MultiCaseSuspendLambda.kt reach through
 * SuspendingCheckUtils, SuspendCall, RectRequester and GuardedSuspendRunner: parts of the UI toolkit
 * and of the lifecycle library that the libraries keep internal. Nothing in this program creates
 * them; only the members those files use are declared.
 */

/** SuspendCall, RectRequester: the coordinates of a layout node. */
abstract class CancellableResult {
    /** The position [local] of this node (packed like [Offsets.pack]) in root coordinates. */
    abstract fun localToRoot(local: Long): Long
}

/** SuspendingCheckUtils.defaultOptions: the press step that does nothing (a merged suspend lambda). */
class BoundStream(@JvmField val arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int)

/** GuardedSuspendRunner: runs the block's work through [queue], which holds it while paused. */
class PausableDispatcher : CoroutineDispatcher() {
    @JvmField val queue = RunnableQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.pending.offer(block)
        queue.drain()
    }
}

/** GuardedSuspendRunner: pauses [queue] while [lifecycle] is below the wanted state; [finish] lets the rest run. */
class LifecycleGuard(@JvmField val lifecycle: Lifecycle, @JvmField val queue: RunnableQueue, @JvmField val job: Job) {
    fun finish() {
        queue.suspended = true
        queue.drain()
    }
}
