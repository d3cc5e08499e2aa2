/*
 * Suspend lambda that returns the Choreographer of the thread it runs on; mode 0 and mode 1 behave
 * alike, and the mode is only carried into copies. invoke creates a fresh copy bound to the
 * completion and runs its body at once with a success Unit result, so nothing suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChoreographerSuspendLambda(arity: Int, completion: Continuation<Any?>?, val mode: Int) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * value is ignored; the copy keeps arity 2 and this instance's mode.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> {
                return ChoreographerSuspendLambda(2, completion as Continuation<Any?>, 0) as Continuation<Unit>
            }
            else -> {
                return ChoreographerSuspendLambda(2, completion as Continuation<Any?>, 1) as Continuation<Unit>
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<*>
        when (mode) {
            0 -> {
                return (create(scope, continuation) as ChoreographerSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            else -> {
                return (create(scope, continuation) as ChoreographerSuspendLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * A failed result is rethrown before Choreographer.getInstance() is read, and getInstance
     * throws when the thread has no Looper.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Choreographer.getInstance()
    }
}
