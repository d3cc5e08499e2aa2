package unnamed

import com.brivanex.R

/**
 * Beaufort force 0 to 12; the ordinal is the force. [maxSpeed] is the upper bound in m/s (exclusive),
 * [color] the level's colour (ARGB, the new_weather_wind colours), [labelRes] its name.
 */
enum class WindLevel(private val maxSpeed: Double, @JvmField val color: Int, @JvmField val labelRes: Int) {
    CALM(0.3, 0xFFB3E5FC.toInt(), R.string.Weather_Details_WindCalm),
    LIGHT_AIR(1.6, 0xFF81D4FA.toInt(), R.string.Weather_Details_WindLight),
    LIGHT_BREEZE(3.4, 0xFF4FC3F7.toInt(), R.string.Weather_Details_WindBreeze),
    GENTLE_BREEZE(5.5, 0xFF4DB6AC.toInt(), R.string.Weather_Details_WindGentle),
    MODERATE_BREEZE(8.0, 0xFF81C784.toInt(), R.string.Weather_Details_WindModerate),
    FRESH_BREEZE(10.8, 0xFFAED581.toInt(), R.string.Weather_Details_WindFresh),
    STRONG_BREEZE(13.9, 0xFFDCE775.toInt(), R.string.Weather_Details_WindStrong),
    NEAR_GALE(17.2, 0xFFFFF176.toInt(), R.string.Weather_Details_WindNeargale),
    GALE(20.8, 0xFFFFD54F.toInt(), R.string.Weather_Details_WindGale),
    STRONG_GALE(24.5, 0xFFFFB74D.toInt(), R.string.Weather_Details_WindPowerful),
    STORM(28.5, 0xFFFF8A65.toInt(), R.string.Weather_Details_WindStorm),
    VIOLENT_STORM(32.7, 0xFFE57373.toInt(), R.string.Weather_Details_WindViolent),
    HURRICANE(Double.POSITIVE_INFINITY, 0xFFBA68C8.toInt(), R.string.Weather_Details_WindHurricane);

    companion object {
        /** The level of a wind speed in m/s: 5 m/s is force 3, 12 m/s force 6. */
        @JvmStatic
        fun of(speed: Double): WindLevel = entries.first { speed < it.maxSpeed }
    }
}
