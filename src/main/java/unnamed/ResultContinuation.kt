/*
 * Suspension frame for TideDataLoader.getStormSurge. On resume it records the result, sets the
 * label's sign bit, and calls back into that function with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.utils.TideDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var key: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return TideDataLoader.getStormSurge(null, this)
    }
}
