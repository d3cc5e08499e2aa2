package unnamed

import com.brivanex.R

/** The air quality levels of the weather screens. */
object TemperatureConverter {

    /**
     * The level of an AQI reading: the string of its name and its colour (ARGB). The upper bounds
     * are inclusive: 50 is excellent, 51 good, up to 300 heavy pollution, above it severe.
     */
    @JvmStatic
    fun getAqiLevel(aqi: Double): Pair<Int, Int> = when {
        aqi <= 50 -> R.string.Weather_Weather_Excellent to 0xFF00E400.toInt()
        aqi <= 100 -> R.string.Weather_Weather_AllRight to 0xFFFFFF00.toInt()
        aqi <= 150 -> R.string.Weather_Weather_MildContamination to 0xFFFF7E00.toInt()
        aqi <= 200 -> R.string.Weather_Weather_MiddleLevelPollution to 0xFFFF0000.toInt()
        aqi <= 300 -> R.string.Weather_Weather_SeriousContamination to 0xFF99004C.toInt()
        else -> R.string.Weather_Weather_SevereContamination to 0xFF7E0023.toInt()
    }
}
