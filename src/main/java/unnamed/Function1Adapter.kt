/*
 * Wraps a one-argument function as a FunctionAdapter whose equality and hash code follow the
 * wrapped function.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

public class Function1Adapter(
    @JvmField
    public val function: Function1<*, *>

) : FunctionAdapter {

    public override val functionDelegate: Function<*>
        get() = function

    public override fun equals(other: Any?): Boolean {
        if (other is Function1Adapter) {
            // Two adapters are equal when their wrapped functions are equal; anything that is not
            // a Function1Adapter is never equal.
            return function == (other as FunctionAdapter).functionDelegate
        }

        return false
    }

    public override fun hashCode(): Int {
        return function.hashCode()
    }
}
