/*
 * Continuation for a suspended target.await call. Each resume stores the result in result, sets
 * the top bit of label, and calls await(0L, this) again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SlotIteratorContinuation(
    val target: Awaitable,
    impl: ContinuationImpl,
)
    : ContinuationImpl(impl) {
    var owner: Awaitable? = null
    var timeout: Long = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return target.await(0L, this)
    }
}
