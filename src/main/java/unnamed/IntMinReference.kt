/*
 * Function object that returns the smaller of two numbers after converting each to Int.
 */
package unnamed

import kotlin.jvm.functions.Function2

object IntMinReference : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any = Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
}
