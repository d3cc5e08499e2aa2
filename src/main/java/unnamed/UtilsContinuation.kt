@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.utils.TideDataLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the key that TideDataLoader.load keeps across a suspension.
 */
class UtilsContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    @JvmField
    var key: String? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // marks the call as a resumption for the loader's suspend function
        label = label or Int.MIN_VALUE
        // The loader resumes from this continuation's fields, so the key argument is passed as
        // null.
        return TideDataLoader.load(null, this)
    }
}
