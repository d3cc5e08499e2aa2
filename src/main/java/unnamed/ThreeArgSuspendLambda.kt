/*
 * Three-argument suspend lambda with forms chosen by kind. Each form casts and unpacks its
 * arguments, builds a new instance with the same kind and runs it at once. Kind 0 expects a
 * CoroutineScope and an Offset, kind 1 a CoroutineScope and a Number, and any other kind a
 * PressGestureScope and an Offset. The Continuation is always the third argument, and every call
 * returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class ThreeArgSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = p1 as CoroutineScope
                // The Offset's x and y go through Offsets.pack, and an argument of the wrong type
                // throws ClassCastException.
                val packed = (p2 as Offset).let { Offsets.pack(it.x, it.y) }
                val cont = p3 as Continuation<Any?>
                ThreeArgSuspendLambda(3, cont, 0).invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val receiver = p1 as CoroutineScope
                // Taking a Number accepts any numeric type, for example an Int 3 becomes 3.0f.
                val velocity = (p2 as Number).toFloat()
                val cont = p3 as Continuation<Any?>
                ThreeArgSuspendLambda(3, cont, 1).invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Every kind other than 0 or 1 lands in this branch.
                val delegate = p1 as PressGestureScope
                val packed = (p2 as Offset).let { Offsets.pack(it.x, it.y) }
                val cont = p3 as Continuation<Any?>
                ThreeArgSuspendLambda(3, cont, 2).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(p0: Result<Any?>): Any {
        return Unit
    }
}
