package unnamed

import com.brivanex.R
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.DayWeather
import com.garneria.tide.ui.fragment.DayWeatherAdapter
import com.garneria.tide.ui.fragment.HomeFragment3
import java.util.Date

/**
 * Fills the weather page's hourly strip with the forecast steps of the selected day ([dayTimes]):
 * each step's hour (today's step [hourIndex] reads "Now"), its weather icon by day or by night
 * (from the sun of [sunMoon]) and its temperature.
 */
class AtmoDayBinder(
    private val today: Date,
    private val atmos: WeatherParams.Atmo,
    private val fragment: HomeFragment3.HomeFragment3Child,
    private val isToday: Boolean,
    private val hourIndex: Int,
    private val dayTimes: List<WeatherParams.FTime>,
    private val dataset: WeatherParams.Atmo.Dataset,
    private val dayKey: String,
    private val sunMoon: SunMoonData
) : () -> Unit {
    override fun invoke() {
        val days = ArrayList<DayWeather>()
        for (time in dayTimes) {
            val condition = TideMath.weatherCondition(dataset, time.index)
            val icon = if (GradientColors.isDay(sunMoon, time.hour)) condition.dayIcon else condition.nightIcon
            val hour = if (isToday && time.index == hourIndex) fragment.getString(R.string.Weather_Weather_AtNow) else CurvePathHelper.padZero(time.hour) + ":00"
            days.add(DayWeather(hour, icon, dataset.tmp.getOrNull(time.index) ?: 0.0))
        }
        (fragment.binding as WeatherLayoutBinding).todayHorizontal.list.adapter = DayWeatherAdapter(days)
    }
}
