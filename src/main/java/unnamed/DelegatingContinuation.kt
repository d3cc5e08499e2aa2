/*
 * Keeps the state of a suspended CallbackFlowImpl.collect call and, when resumed, calls collect
 * again with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(owner: CallbackFlowImpl, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField
    var saved: CollectedValue? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0
    @JvmField
    val owner: CallbackFlowImpl = owner

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the top bit keeps the state number in the low bits, so label 1 becomes
        // Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
