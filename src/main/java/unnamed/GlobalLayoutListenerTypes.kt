package unnamed

/*
 * LayoutTarget is the type that an R8-merged case of GlobalLayoutListener (kind 0) names; the library keeps
 * it internal, and nothing in this program creates it. Declared with only the member that case calls.
 */
interface LayoutTarget {
    fun onGlobalLayoutChanged()
}
