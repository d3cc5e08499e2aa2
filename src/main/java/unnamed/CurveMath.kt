package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Axis arithmetic of the weather curve pages: tick labels, rounding and hour labels. */
object CurveMath {

    /** The ticks of an axis, from the top (largest) down, and the step between two of them. */
    class Ticks(val ticks: List<Float>, val step: Float)

    /**
     * count ticks from max down to min, evenly spaced and rounded to scale decimals. For example,
     * 0.0..1.0 with 6 ticks at one decimal gives 1.0, 0.8, 0.6, 0.4, 0.2, 0.0.
     */
    @JvmStatic
    fun calculateTicks(min: Double, max: Double, count: Int, scale: Int): Ticks {
        val steps = (count - 1).coerceAtLeast(1)
        val step = (BigDecimal(max.toString()) - BigDecimal(min.toString()))
            .divide(BigDecimal(steps), scale + 2, RoundingMode.HALF_UP)
        val ticks = (0..steps).map { i ->
            (BigDecimal(max.toString()) - step * BigDecimal(i)).setScale(scale, RoundingMode.HALF_UP).toFloat()
        }
        return Ticks(ticks, step.setScale(scale, RoundingMode.HALF_UP).toFloat())
    }

    /** value rounded half up to scale decimals, through its decimal text. */
    @JvmStatic
    fun roundTo(value: Float, scale: Int): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

    /** An hour of the day as two digits, e.g. 7 gives "07". */
    @JvmStatic
    fun formatHour(hour: Int): String = String.format("%02d", hour)
}
