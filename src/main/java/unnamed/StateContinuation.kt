/*
 * Holds the state of a suspended FloatAnimatable.animateToZero call. invokeSuspend stores the
 * result, sets the sign bit of resultState while keeping its lower bits, and calls animateToZero
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(val owner: FloatAnimatable, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var stateHolder: FloatAnimatable? = null
    var callback: Function<*>? = null
    var cancelAction: Function0<*>? = null
    var progress: Float = 0f
    var result: Result<Any?> = Result.success(null)
    var resultState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultState = resultState or Int.MIN_VALUE
        return owner.animateToZero(null, null, this)
    }
}
