package unnamed

import android.widget.RemoteViews
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.utils.TemperatureUnit
import com.brivanex.R

/**
 * The large tide widget's detail: the sea temperature of today's first forecast slot at or after
 * [hour] (the day's last slot when all are earlier), "-" without sea temperature data.
 */
class WidgetDetailUpdater(
    private val weather: WeatherParams,
    private val dayKey: Triple<Int, Int, Int>,
    private val hour: Int,
    private val temperatureUnit: TemperatureUnit,
    private val views: RemoteViews,
) {
    fun invoke() {
        val dataset = weather.sst?.dataset
        val today = dataset?.ftime.orEmpty().filter { Triple(it.year, it.month, it.day) == dayKey }
        val slot = today.firstOrNull { it.hour >= hour } ?: today.lastOrNull()
        val temperature = if (slot != null) dataset?.tmp?.getOrNull(slot.index) else null
        views.setTextViewText(
            R.id.water_temperature,
            if (temperature != null) TideMath.formatTemperature(temperature, temperatureUnit) + "°" else "-"
        )
    }
}
