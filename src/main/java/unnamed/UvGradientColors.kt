package unnamed

import android.graphics.Color

/**
 * Colours of the UV curve from the daily peak outwards (very high, high, moderate, low), each
 * with the alpha given as two hex digits ("FF", "80"). The argument to the constructor is the
 * first of them, so 0 starts at the peak colour.
 */
class UvGradientColors(private val from: Int) : (String) -> IntArray {
    override fun invoke(alpha: String): IntArray =
        UV_COLORS.drop(from).map { Color.parseColor("#$alpha$it") }.toIntArray()

    companion object {
        private val UV_COLORS = listOf("B44DFF", "FF4D4D", "FFB31A", "4DD964")
    }
}
