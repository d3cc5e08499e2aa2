package unnamed

import kotlin.math.abs

/** Day and night of the forecast hours, from the sun of the day (SunMoonCalculator). */
object GradientColors {

    /** Whether the sun is above the horizon at [hour] o'clock of the day of [sun]. */
    @JvmStatic
    fun isDay(sun: SunMoonData, hour: Int): Boolean {
        val time = sun.times.range.first + hour * 3_600_000L
        val altitude = sun.sun.minByOrNull { abs(it.first - time) }?.second ?: return true
        return altitude >= -0.833
    }
}
