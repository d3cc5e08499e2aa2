package unnamed

import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.HomeFragment3

/**
 * Fills the weather page's current card for forecast step [hourIndex] of the selected day
 * ([dayTimes]): its temperature, the weather's name, and the day's highest and lowest temperature.
 */
class AtmoHourBinder(
    private val dataset: WeatherParams.Atmo.Dataset,
    private val hourIndex: Int,
    private val dayTimes: List<WeatherParams.FTime>,
    private val fragment: HomeFragment3.HomeFragment3Child,
    private val isToday: Boolean,
    private val latLng: DoubleArray
) : () -> Unit {
    override fun invoke() {
        val card = (fragment.binding as WeatherLayoutBinding).temperatureItem
        val unit = AppSettings.getTemperatureUnit()
        val temperatures = dayTimes.mapNotNull { dataset.tmp.getOrNull(it.index) }
        card.currentTemperature.text = dataset.tmp.getOrNull(hourIndex)?.let { TideMath.formatTemperature(it, unit) + "°" } ?: "-"
        card.currentWeather.setText(TideMath.weatherCondition(dataset, hourIndex).textRes)
        card.temperaturePeek.text = if (temperatures.isEmpty()) "-" else
            TideMath.formatTemperature(temperatures.max(), unit) + "° / " + TideMath.formatTemperature(temperatures.min(), unit) + "°"
    }
}
