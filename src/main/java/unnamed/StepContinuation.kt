/*
 * Continuation frame for TideDataSource whose ownerRef and timeStamp keep values across a
 * suspension. On resume it stores the result, sets the sign bit of label and calls owner.i(0,
 * null, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(
    val owner: TideDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var ownerRef: TideDataSource? = null
    var timeStamp: Long = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return owner.i(0, null, this)
    }
}
