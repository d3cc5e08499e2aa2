package unnamed

import kotlinx.coroutines.CoroutineScope
import com.brivanex.R
import com.garneria.tide.ui.activity.TideCalendarActivity
import com.garneria.tide.utils.TidesIMPL
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * One day of the tide calendar: day [dayIndex] of the month that [month] starts, its highs and
 * lows from the place's tide model sampled every [step] ms, its tide type and moon phase from the
 * lunar date, and the sun and moon rise and set at [latLng] as hours after local midnight.
 */
class DayLoadTask(
    private val month: GregorianCalendar,
    private val dayIndex: Int,
    private val step: Long,
    private val tides: Any,
    private val latLng: DoubleArray,
    private val utcOffsetHours: Float,
    private val activity: TideCalendarActivity,
    private val weekLabels: Array<String>,
    continuation: Any?,
) : suspend (CoroutineScope) -> TideCalendar {

    override suspend fun invoke(scope: CoroutineScope): TideCalendar {
        val day = month.clone() as GregorianCalendar
        day.set(Calendar.DAY_OF_MONTH, 1)
        day.add(Calendar.DATE, dayIndex)
        val start = day.timeInMillis
        val next = day.clone() as GregorianCalendar
        next.add(Calendar.DATE, 1)
        // The day's samples; the model adds one past the end, the last sample's neighbour for
        // the peak finder.
        val times = LongArray(((next.timeInMillis - start) / step).toInt()) { start + it * step }
        val peeks = PairLongsResolver.resolve((tides as TidesIMPL).all(times), times).second

        val lunarDate = LunarDate.fromGregorian(
            day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)
        )
        val lunarDay = lunarDate.lunarDay
        // The same rule as the tide tab: lunar days 1–7, 14–22 and 29 on are spring tides.
        val tideType = if (lunarDay in 14..22 || lunarDay <= 7 || lunarDay >= 29) R.string.live_tide else R.string.dead_tide

        val times2 = SunMoonCalculator.calculate(latLng, day.time).times
        fun hours(time: Long?): Double? = time?.let { (it - start) / 3_600_000.0 }

        return TideCalendar(
            day.time,
            day.get(Calendar.DAY_OF_MONTH).toString(),
            weekLabels[day.get(Calendar.DAY_OF_WEEK) - 1],
            activity.getString(tideType),
            TideMath.getPhaseIcon(lunarDay),
            peeks,
            hours(times2.sunrise),
            hours(times2.sunset),
            hours(times2.moonrise),
            hours(times2.moonset)
        )
    }
}
