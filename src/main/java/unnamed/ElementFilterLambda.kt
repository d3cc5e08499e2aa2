/*
 * Two-argument function over coroutine context elements: a null first argument makes it cast the
 * second to CoroutineContext.Element and return null, and any other first argument calls
 * Logger.fail and then returns null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ElementFilterLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (p1 == null) { val element = p2 as CoroutineContext.Element
            if (element is ContextMarker) { val marker = element }; return null }
        Logger.fail(); return null
    }
    companion object { @JvmField val instance = ElementFilterLambda(2) }
}
