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

    /**
     * The tide type on lunar day [lunarDay]: 1 (spring) within two days of the new or full moon, 3
     * (neap) around the quarters, else 2 (middle); with the name's string resource.
     */
    @JvmStatic
    fun tideTypeOf(lunarDay: Int): Pair<Int, Int> = when (lunarDay) {
        in 1..3, in 14..18, in 29..30 -> 1 to R.string.tide_type_1
        in 7..9, in 22..24 -> 3 to R.string.tide_type_3
        else -> 2 to R.string.tide_type_2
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
