/*
 * Suspending two-argument predicate that never suspends. invoke calls create to build a fresh
 * instance that holds the first argument in state and carries the same kind. It then runs that
 * copy's invokeSuspend at once, so the Boolean comes straight back. The receiver's own state is
 * never read by invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.Recomposer.State as RecomposerState
import kotlinx.coroutines.flow.SharingCommand
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * kind 0 tests whether a RecomposerState state is ShutDown. kind 1 tests whether a SharingCommand state is not the START
 * instance.
 */
class StateCheckLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var state: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // A first argument of any other type makes the cast throw ClassCastException before
            // any test runs.
            0 -> (create(p1 as RecomposerState, p2 as Continuation<*>) as StateCheckLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as SharingCommand, p2 as Continuation<*>) as StateCheckLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        return when (kind) {
            // Kind 0 uses equality and kind 1 uses identity. For example, a null state gives false
            // for kind 0 and true for kind 1.
            0 -> state == RecomposerState.ShutDown
            else -> state !== SharingCommand.START
        }
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                // Arity 2 matches the Function2 shape this lambda implements.
                val lambda = StateCheckLambda(2, p2 as Continuation<Any?>, 0)
                lambda.state = p1
                lambda as Continuation<Unit>
            }
            else -> {
                val lambda = StateCheckLambda(2, p2 as Continuation<Any?>, 1)
                lambda.state = p1
                lambda as Continuation<Unit>
            }
        }
    }
}
