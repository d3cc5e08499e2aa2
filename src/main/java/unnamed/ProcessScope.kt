/*
 * Acts both as a unit-conversion scope and as a continuation. Each density and font conversion is
 * forwarded to the holder, except dpToPx and pxToDp, which apply the holder's density directly.
 * Resuming removes this scope from the holder's handler list under its lock before passing the
 * result on to the outer continuation. awaitEvent stores the next result holder and a cancellable
 * continuation in the scope's fields.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ProcessScope(
    val holder: CoroutineScopeHolder,
    val outer: ContinuationHolder)
    : SpanBuilder, Continuation<Any?> {

    val scopeHolder: CoroutineScopeHolder = holder
    var resultHolder = ResultHolder.Main
    override val context: CoroutineContext = EmptyCoroutineContext
    var continuation: ContinuationHolder? = null

    /**
     * Example: a density of 2.0 and 8 dp gives 16 px.
     */
    override fun dpToPx(f: Float): Float {
        return scopeHolder.density() * f
    }

    override fun roundDpToPx(f: Float): Int {
        return scopeHolder.roundDpToPx(f)
    }

    override fun convertSize(l: Long): Long {
        return scopeHolder.convertSize(l)
    }

    override fun spToPx(l: Long): Float {
        return scopeHolder.spToPx(l)
    }

    // Suspends until this scope is resumed, remembering the requested holder
    suspend fun awaitEvent(nextHolder: ResultHolder): Any? = suspendCoroutineUninterceptedOrReturn { impl ->
        val cancellable = ContinuationHolder(1, impl.intercepted())
        // The cancellable wrapper intercepts the caller's continuation and is stored on the scope.
        // It is the scope's only link back to the waiting caller.
        cancellable.setupCancellation()
        this.resultHolder = nextHolder
        this.continuation = cancellable
        cancellable.awaitResult()
    }

    override fun density(): Float {
        return scopeHolder.density()
    }

    override fun dpToSp(f: Float): Long {
        return scopeHolder.dpToSp(f)
    }

    override fun spToDp(l: Long): Float {
        return scopeHolder.spToDp(l)
    }

    override fun resumeWith(result: Result<Any?>) {
        // The handler list is shared with the holder, so removal happens under its lock and before
        // the outer continuation resumes.
        synchronized(holder.handlers) {
            holder.handlers.remove(this)
        }
        outer.resumeWith(result)
    }

    override fun pxToSp(f: Float): Long {
        return scopeHolder.pxToSp(f)
    }

    override fun pxToDp(f: Float): Float {
        // Example: 16 px at a density of 2.0 gives 8. A density of 0 makes the float division give
        // infinity or NaN.
        return f / scopeHolder.density()
    }

    override fun fontScale(): Float {
        return scopeHolder.fontScale()
    }
}
