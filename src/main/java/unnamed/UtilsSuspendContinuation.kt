/*
 * Continuation for a suspending call to TideDataLoader.getWaveV2. invokeSuspend stores the resumed
 * result, sets the top bit of state, then calls getWaveV2 again with a null key and itself. The
 * file-level suppression lets it read Result.value, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.utils.TideDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UtilsSuspendContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var me: String? = null
    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        val key: String? = null
        return TideDataLoader.getWaveV2(key, this)
    }
}
