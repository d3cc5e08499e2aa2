/*
 * Holds the resume state of a suspended TideDataLoader.load call. When resumed, it saves the
 * result, sets the sign bit of state and runs load again with itself as the continuation; first
 * and second are kept between runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.utils.TideDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationLoadState(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0

    var first: Any? = null
    var second: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Integer.MIN_VALUE
        return TideDataLoader.load(null, this)
    }
}
