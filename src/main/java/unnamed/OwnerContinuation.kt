/*
 * Resumes a suspended call into ownerRef. invokeSuspend stores the resumed value, sets label's top
 * bit, and calls ownerRef.c again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(@JvmField val ownerRef: k52, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    @JvmField
    var savedOwner: k52? = null

    @JvmField
    var savedBlock: Function1<*, *>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return ownerRef.c(null, this)
    }
}
