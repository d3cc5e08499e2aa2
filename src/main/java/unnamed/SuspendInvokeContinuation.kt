/*
 * Continuation for owner.dispatch: invokeSuspend stores the result, sets the sign bit of label and
 * calls dispatch again with itself, and the other fields are left for dispatch to read and write.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendInvokeContinuation(
    val owner: SuspendInvokeDispatcher,
    continuation: Continuation<Any?>
) : ContinuationImpl(
    continuation
) {
    var result: Any? = null
    var label = 0
    var state: SuspendInvokeDispatcher? = null
    var value: Any? = null
    var frame: vf0? = null
    var node: pu2? = null
    var holder: rx0? = null
    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data
        this.label = label or Int.MIN_VALUE
        return owner.dispatch(null, this)
    }
}
