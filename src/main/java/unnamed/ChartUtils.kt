package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

object ChartUtils {

    /**
     * A scale of [divisions] labels that covers low..high with an even step of [decimals] decimal
     * places: the bottom label is low rounded down, the step (high - low) / (divisions - 1) rounded
     * up, so the top label is at least high. For 0.3..1.4 with 6 labels and 1 decimal: 1.3 ... 0.3
     * becomes 1.8, 1.5, 1.2, 0.9, 0.6, 0.3.
     */
    fun buildScale(low: Double, high: Double, divisions: Int, decimals: Int): ScaleValues {
        val precision = 10.0.pow(decimals)
        val steps = (divisions - 1).coerceAtLeast(1)
        val bottom = floor(low * precision) / precision
        val step = (ceil((high - bottom) / steps * precision) / precision).coerceAtLeast(1 / precision)
        val values = (steps downTo 0).map {
            BigDecimal(bottom + step * it).setScale(decimals, RoundingMode.HALF_UP).toDouble()
        }
        return ScaleValues(values)
    }
}
