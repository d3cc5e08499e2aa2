/*
 * Continuation frame whose fields keep values across a suspension. On resume it stores the result,
 * flags label and calls owner.l with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OuterContinuation(
    val owner: e7,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var ownerRef: e7? = null
    var savedValue: an1<*>? = null
    var savedLocal: rj? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits of label are kept.
        this.label = this.label or Integer.MIN_VALUE
        return owner.l(this)
    }
}
