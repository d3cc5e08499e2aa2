package unnamed

import com.garneria.tide.ui.fragment.HomeFragment3
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * A weather-page step for the day of [date] at [latLng] (latitude, longitude), chosen by kind.
 * 0: moves the sun card's slider to the time of [date] between sunrise (0) and sunset (1); before
 * sunrise, or on a day without sunrise or sunset, it stays at 0, after sunset at 1.
 */
class DayDetailBinder(
    private val date: Date,
    private val latLng: DoubleArray,
    private val fragment: HomeFragment3.HomeFragment3Child,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val calendar = GregorianCalendar().apply { time = date }
                val sunTimes = SunTimes.calculate(
                    latLng[1], latLng[0], calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
                )
                val now = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0
                val rise = sunTimes.sunriseHours[0]
                val set = sunTimes.sunsetHours[0]
                val fraction = if (rise < 0 || set <= rise) 0.0 else ((now - rise) / (set - rise)).coerceIn(0.0, 1.0)
                (fragment.binding as WeatherLayoutBinding).sun.slider.value = fraction.toFloat()
            }
        }
    }
}
