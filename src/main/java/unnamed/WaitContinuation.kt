/*
 * Resumes MapUtils.initMapSdk. invokeSuspend saves the result in second, sets the sign bit of
 * state while keeping its lower bits, and calls initMapSdk with null, 0L and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WaitContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var first: Any? = null
    var second: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.second = result
        state = state or Int.MIN_VALUE
        return MapUtils.initMapSdk(null, 0L, this)
    }
}
