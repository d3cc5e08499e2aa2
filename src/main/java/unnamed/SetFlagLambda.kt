/*
 * Sets the shared flag and returns false; while the flag is still false, it first casts provider
 * to DateListener, which throws ClassCastException for any other type.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SetFlagLambda(private val flag: Ref.BooleanRef) : (ValueProvider3) -> Boolean {

    override fun invoke(provider: ValueProvider3): Boolean {
        if (!flag.element) {
            provider as DateListener
        }
        flag.element = true
        return false
    }
}
