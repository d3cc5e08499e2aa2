/*
 * Holds the resume state of a suspended TideDataLoader.fetch call. When resumed, it saves the
 * result, sets the sign bit of state and runs fetch again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.utils.TideDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationFetchState(completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var url: String? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Integer.MIN_VALUE
        return TideDataLoader.fetch(null, this)
    }
}
