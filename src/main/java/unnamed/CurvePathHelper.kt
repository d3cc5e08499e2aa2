package unnamed

import com.brivanex.R
import java.math.BigDecimal
import java.math.RoundingMode

/** Number and moon-phase texts of the tide screens. */
object CurvePathHelper {

    private val PHASES = intArrayOf(
        R.string.moon_phase_new, R.string.moon_phase_waxing_crescent, R.string.moon_phase_first_quarter,
        R.string.moon_phase_waxing_gibbous, R.string.moon_phase_full, R.string.moon_phase_waning_gibbous,
        R.string.moon_phase_last_quarter, R.string.moon_phase_waning_crescent
    )

    /**
     * The moon's phase on lunar day [lunarDay] (1 is the new moon): its index 0 to 7 in eighths of
     * the synodic month and the name's string resource.
     */
    @JvmStatic
    fun phaseOf(lunarDay: Int): Pair<Int, Int> {
        val index = ((lunarDay - 1) / 29.530588853 * 8 + 0.5).toInt() % 8
        return index to PHASES[index]
    }

    /** A height (or speed) with two decimals, e.g. 1.234 gives "1.23" */
    @JvmStatic
    fun formatHeight(value: Double): String = formatDecimal(value)

    /** A rate of rise with two decimals and its sign, e.g. 0.5 gives "+0.50" */
    @JvmStatic
    fun formatRate(value: Double): String = (if (value > 0) "+" else "") + formatDecimal(value)

    @JvmStatic
    fun formatDecimal(value: Double): String = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Two digits, e.g. 7 gives "07" */
    @JvmStatic
    fun padZero(value: Int): String = if (value in 0..9) "0$value" else value.toString()
}
