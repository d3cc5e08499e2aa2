/*
 * Truncates a float toward zero, so -2.7 gives -2; TO_INT is a shared instance.
 */
package unnamed

class FloatToIntFunction : (Float) -> Int {

    override fun invoke(p1: Float): Int {
        return p1.toInt()
    }

    companion object {
        val TO_INT: FloatToIntFunction = FloatToIntFunction()
    }
}
