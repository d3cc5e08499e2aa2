/*
 * Exposes the standard library's two-argument Int max as a reusable function value.
 */
package unnamed

import kotlin.math.max

object IntMaxReference {
    val MAX: (Int, Int) -> Int = ::max
}
