package unnamed

import com.garneria.tide.network.WeatherParams

/**
 * Reads one series of the forecast for the selected day: the value at the chosen hour
 * ([hourIndex] is the entry's index into the series), the sum over the day's hours, and the
 * chosen hour as "HH:00". A missing value counts as 0.
 */
class HourValuePicker(private val dayTimes: List<WeatherParams.FTime>, private val hourIndex: Int) : (List<Double>) -> Triple<Double, Double, String> {
    override fun invoke(values: List<Double>): Triple<Double, Double, String> {
        val value = values.getOrNull(hourIndex) ?: 0.0
        val total = dayTimes.sumOf { values.getOrNull(it.index) ?: 0.0 }
        val hour = dayTimes.firstOrNull { it.index == hourIndex }?.hour ?: 0
        return Triple(value, total, CurvePathHelper.padZero(hour) + ":00")
    }
}
