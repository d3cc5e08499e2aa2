package unnamed

import com.brivanex.R
import com.garneria.tide.utils.TemperatureUnit
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/** Rounding and formatting of the forecast values that the screens show. */
object TideMath {

    /**
     * The weather of forecast step [index] of [dataset]: snow or rain by the hour's precipitation
     * in mm (light under 2.5, moderate under 8, heavy under 16, else a storm), else by the cloud
     * cover in percent (sunny under 20, partly cloudy under 50, cloudy under 80, else overcast).
     */
    @JvmStatic
    fun weatherCondition(dataset: com.garneria.tide.network.WeatherParams.Atmo.Dataset, index: Int): WeatherCondition {
        val rain = dataset.apcp.getOrNull(index) ?: 0.0
        val snow = dataset.csnow.getOrNull(index) == true
        return when {
            rain >= 0.1 && snow -> when {
                rain < 2.5 -> WeatherCondition.LightSnow
                rain < 8 -> WeatherCondition.ModerateSnow
                rain < 16 -> WeatherCondition.HeavySnow
                else -> WeatherCondition.HardSnow
            }
            rain >= 0.1 -> when {
                rain < 2.5 -> WeatherCondition.LightRain
                rain < 8 -> WeatherCondition.ModerateRain
                rain < 16 -> WeatherCondition.HeavyRain
                else -> WeatherCondition.HardRain
            }
            else -> {
                val clouds = dataset.tcdc.getOrNull(index) ?: 0.0
                when {
                    clouds < 20 -> WeatherCondition.Sunny
                    clouds < 50 -> WeatherCondition.PartlyCloudy
                    clouds < 80 -> WeatherCondition.Cloudy
                    else -> WeatherCondition.Overcast
                }
            }
        }
    }

    /** The moon-phase icon of lunar day [lunarDay] (1 is the new moon), in eighths of the month. */
    @JvmStatic
    fun getPhaseIcon(lunarDay: Int): Int = intArrayOf(
        R.drawable.ic_moon_phase_0, R.drawable.ic_moon_phase_1, R.drawable.ic_moon_phase_2,
        R.drawable.ic_moon_phase_3, R.drawable.ic_moon_phase_4, R.drawable.ic_moon_phase_5,
        R.drawable.ic_moon_phase_6, R.drawable.ic_moon_phase_7
    )[CurvePathHelper.phaseOf(lunarDay).first]

    /** The value rounded to a whole number, halves away from zero for positives (2.5 gives 3). */
    @JvmStatic
    fun roundValue(value: Double): Int = value.roundToInt()

    /** The value rounded HALF_UP to one decimal: 5.14 gives 5.1, 2.45 gives 2.5. */
    @JvmStatic
    fun round(value: Double): Double = BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()

    /** The Beaufort level of a wind speed in m/s. */
    @JvmStatic
    fun windLevel(speed: Double): WindLevel = WindLevel.of(speed)

    /** A direction in whole degrees. */
    @JvmStatic
    fun formatDegrees(degrees: Double): Int = degrees.roundToInt()

    /** A share in whole percent. */
    @JvmStatic
    fun formatPercent(value: Double): Int = value.roundToInt()

    /** A kelvin value in [unit], as whole degrees: 293.55 K gives "20", or "69" in ℉. */
    @JvmStatic
    fun formatTemperature(kelvin: Double, unit: TemperatureUnit): String =
        unit.unitValue(kelvin).roundToInt().toString()

    /** A kelvin value in [unit], unrounded. */
    @JvmStatic
    fun convertTemperature(kelvin: Double, unit: TemperatureUnit): Double = unit.unitValue(kelvin)

    /**
     * A pressure already in the chosen unit: whole numbers from 100 up (1013.2 hPa gives "1013"),
     * below that up to three decimals without trailing zeros (101.3 kPa stays "101", 1.0132 bar
     * gives "1.013").
     */
    @JvmStatic
    fun formatPressure(value: Double): String =
        if (abs(value) >= 100) value.roundToInt().toString()
        else BigDecimal(value.toString()).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A number with at most one decimal and no trailing zero: 8.0 gives "8", 7.46 gives "7.5". */
    @JvmStatic
    fun formatNumber(value: Double): String =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** The time of day of [calendar], "HH:mm". */
    @JvmStatic
    fun formatTime(calendar: Calendar): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = calendar.timeZone }.format(calendar.time)

    /**
     * The time of a curve point: "HH:mm" when it falls on the curve's [date], else "MM/dd HH:mm".
     */
    @JvmStatic
    fun formatTime(time: Long, date: Date): String {
        val point = Calendar.getInstance().apply { timeInMillis = time }
        val day = Calendar.getInstance().apply { this.time = date }
        val sameDay = point[Calendar.YEAR] == day[Calendar.YEAR] && point[Calendar.DAY_OF_YEAR] == day[Calendar.DAY_OF_YEAR]
        return SimpleDateFormat(if (sameDay) "HH:mm" else "MM/dd HH:mm", Locale.getDefault()).format(Date(time))
    }
}
