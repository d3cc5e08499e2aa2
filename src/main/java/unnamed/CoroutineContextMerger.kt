/*
 * Folds context elements into an accumulated context, using one shared instance as the folding
 * function.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class CoroutineContextMerger private constructor(arity: Int) :
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext>, Lambda<CoroutineContext>(arity) {

    companion object {
        val  instance = CoroutineContextMerger(2)
    }

    override fun invoke(p1: CoroutineContext, p2: CoroutineContext.Element): CoroutineContext {
        // A ScopedElement is released and left out, so the accumulated context comes back
        // unchanged; any other element is added to it.
        return if (p2 is ScopedElement) {
            p2.release()
            @Suppress("CAST_NEVER_SUCCEEDS")
            p1
        } else {
            p1.plus(p2 as CoroutineContext)
        }
    }
}
