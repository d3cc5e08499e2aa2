/*
 * Keeps the state of a suspended TideDataLoader.getSolarRadiation call, including a text slot.
 * When resumed, it sets the top bit of label and calls getSolarRadiation(null, this) again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.garneria.tide.utils.TideDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SolarRadiationContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var text: String? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return TideDataLoader.getSolarRadiation(null, this)
    }
}
