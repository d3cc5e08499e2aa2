/*
 * Runs as a coroutine that collects owner.flow into a LatestCollector and completes with Unit when
 * that collection ends. The collector is built from a fresh ObjectRef, the launching scope, the
 * owner and the downstream sink. create puts the scope argument into scope, which invokeSuspend
 * reads in state 0. Label 1 means collect has already been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class ObserveLatestSuspendLambda(
    owner: LatestFlow,
    downstream: FlowSink,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0
    @JvmField
    var scope: Any? = null
    @JvmField
    val owner: LatestFlow = owner
    @JvmField
    val downstream: FlowSink = downstream

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = ObserveLatestSuspendLambda(owner, downstream, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ObserveLatestSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            // Only states 0 and 1 exist; any other label logs a warning and returns null.
            if (state != 1) {
                Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val currentScope = scope as CoroutineScope
            // The ObjectRef starts out holding null and is shared with the collector; it is not
            // read here.
            val ref = Ref.ObjectRef<Any?>()
            val flowOwner = owner
            val source = flowOwner.flow
            val collector = LatestCollector(ref, currentScope, flowOwner, downstream)
            // label is set before collect, so a resume after suspension lands in state 1 and just
            // returns Unit.
            label = 1
            if (source.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
