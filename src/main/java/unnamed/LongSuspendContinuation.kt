/*
 * Keeps the state of a suspended TideBroadcaster.broadCastIf call, including a LongRef slot. When
 * resumed, it calls broadCastIf again with 0L and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class BroadCastIfContinuation(owner: TideBroadcaster, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    @JvmField
    var longRef: Ref.LongRef? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0
    @JvmField
    val owner: TideBroadcaster = owner

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks the re-entry, while the low bits keep the state number.
        label = label or Int.MIN_VALUE
        return owner.broadCastIf(0L, this)
    }
}
