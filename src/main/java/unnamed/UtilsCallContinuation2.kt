/*
 * Holds the state of a suspended TideHelper.fetch call. Unlike a wrapper that keeps the whole
 * Result, it stores the unwrapped value, sets the sign bit of flags, and re-enters fetch with a
 * null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.utils.TideHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UtilsCallContinuation2(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var arg0: Any? = null
    var arg1: Any? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(output: Result<Any?>): Any? {
        result = output.value
        flags = flags or Int.MIN_VALUE
        return TideHelper.fetch(null, this)
    }
}
