package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The gesture step an R8-merged case of MineLoadLambda.kt (loadRecent) builds and hands to
 * DelayHelper.execute. Its body is the UI toolkit's pointer-input loop, which the library keeps
 * internal; nothing in this program creates the ActivityHolder that case runs on, so only the
 * values it captures are declared.
 */
class LoadStepLambda(
    val second: Function<*>,
    val downTime: Ref.LongRef,
    val config: Any?,
    val step: Function<*>,
    val dispatch: DispatchLambda2,
    val first: Function<*>,
    val callback: CallbackLambda,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScopeHolder) -> Unit {

    override suspend fun invoke(scope: CoroutineScopeHolder): Unit =
        throw UnsupportedOperationException("pointer-input gesture loop of the UI toolkit: not in this program")
}
