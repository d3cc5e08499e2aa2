/*
 * Stores the saved state and step of SuspendOwner.proceed between suspensions. When resumed, it
 * records the result and calls proceed again with this object as its continuation and a null
 * argument, so the saved fields carry the state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerSuspendContinuation(
    @JvmField val owner: SuspendOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var state: SuspendOwner? = null

    @JvmField
    var step: OwnerStep? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // marks the call as a resumption for the owner's suspend function
        label = label or Int.MIN_VALUE
        return SuspendOwner.proceed(owner, null, this)
    }
}
