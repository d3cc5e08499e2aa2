/*
 * Turns tide, sun, lunar and forecast data into day summaries. loadTides runs the callback-based
 * tidesForDate on the IO dispatcher and suspends until it answers; buildDayTides awaits it first,
 * because every later step reads that data. It then combines a seasonal score, a lunar tide-type
 * bonus and per-sample flow and sunrise/sunset weights into 24 hourly scores, and returns them
 * with the current tide point, a phase text, the current hour's level and the two tideTimeList
 * entries around the date. weatherAt independently picks one forecast entry for a date and hour.
 */
package unnamed

import android.content.Context
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.views.TideView
import com.garneria.tide.utils.TidesIMPL
import com.brivanex.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TideCalculator {
    suspend fun <T> loadTides(
        tides: TidesIMPL,
        date: Date,
        selector: (TidesIMPL.IP?) -> T
    ) = withContext(Dispatchers.IO) {
        // tidesForDate must call back exactly once: a second resume throws IllegalStateException
        // and no call leaves the caller suspended.
        suspendCoroutine<T> { c ->
            tides.tidesForDate(date, false) { tideData ->
                c.resume(selector(tideData))
            }
        }
    }

    /**
     * 构建 [date] 当天的潮汐统计数据。
     */
    suspend fun buildDayTides(
        context: Context,
        locationMap: DoubleArray,
        tides: TidesIMPL,
        date: Date,
    ): DayTideData? {

        // Read by position: entries 0, 1 and 2 each supply a pair, and entry 1's second element
        // must be a LongArray or the casts throw.
        val listData = loadTides(tides, date, TideDataSelector::selector)
        val ryT = listData[0].first
        val rityList = listData[1].first
        val riTides = listData[1].second as LongArray
        val qLY = listData[2].first
        val result: DayTideData

        val cal = GregorianCalendar().apply { time = date }
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val hour = cal.get(Calendar.HOUR_OF_DAY)

        TimeZoneOffsets.getUtcOffsetHours()
        val sunTimes = SunTimes.calculate(locationMap[1], locationMap[0], year, month, day)

        @Suppress("UNCHECKED_CAST")
        val tideData = rityList.first as List<TideRate>
        @Suppress("UNCHECKED_CAST")
        val tideTimeList = rityList.second as ArrayList<Peek>

        val rise = ryT.second
        val sun = qLY.second

        // 按日期所在的季节区间评分
        val dateKey = month * 100 + year * 10000 + day
        // dateKey is yyyymmdd, so ranges compare dates within one year and the first match wins:
        // 20241001 lies in 22 Sep to 9 Nov, giving 4; 10 Aug only in 7 Aug to 23 Dec, giving 3.
        val weatherScore = when (dateKey) {
            in (9 * 100 + year * 10000 + 22)..(11 * 100 + year * 10000 + 9) -> 4
            in (8 * 100 + year * 10000 + 7)..(12 * 100 + year * 10000 + 23) -> 3
            in (3 * 100 + year * 10000 + 14)..(4 * 100 + year * 10000 + 11) -> 4
            in (3 * 100 + year * 10000 + 5)..(5 * 100 + year * 10000 + 22) -> 3
            else -> 1
        }

        val tideTypeBonus = when ((LunarDate.fromGregorian(year, month, day).lunarDay.let(CurvePathHelper::tideTypeOf).second as Number).toInt()) {
            R.string.tide_type_1 -> 4
            R.string.tide_type_2 -> 3
            R.string.tide_type_3 -> 2
            else -> 0
        }

        val hourly = IntArray(24)
        var tideValSum = AtomicInteger()
        var sunMoonValSum = AtomicInteger()
        var index = AtomicInteger()

        tideData.forEachIndexed { idx, tide ->
            val sunIdx = idx + 1
            // Flow level maps to a weight: -7, -6, 3, 4 give 2; -5, 5 give 3; -4..-1 and 6..9 give
            // 4; 0 and 10 give 0; anything else 1.
            val vo = (DelayHelper.flowLevel(DelayHelper.index(rise + tideTimeList + sun, tide.time), tide)).let { level ->
                when (level) {
                    -7, -6, 3, 4 -> 2
                    -5, 5 -> 3
                    in -4..-1, in 6..9 -> 4
                    0, 10 -> 0
                    else -> 1
                }
            }
            // 日出日落时段，timestamp 转基于本地时区的小时时间
            val sr = sunTimes.sunriseHours[0].hours.inWholeMinutes
            val ss = sunTimes.sunsetHours[0].hours.inWholeMinutes
            val d = GregorianCalendar().apply { time = Date(tide.time) }
            val h = d.get(Calendar.HOUR_OF_DAY)
            val m = d.get(Calendar.MINUTE)
            val tm = h.hours.inWholeMinutes + m
            // Within 30 min before to 60 after sunrise, or 60 before to 30 after sunset, weighs 3:
            // sunrise 6.0 h gives sr 360, so 06:45 (405) lies in 330..420.
            val vd = when {
                tm in (sr - 30)..(sr + 60) || tm in (ss - 60)..(ss + 30) -> 3
                else -> 1
            }

            tideValSum.addAndGet(vo)
            sunMoonValSum.addAndGet(vd)
            // Every 12th sample closes a block: weatherScore 4, bonus 3, tideSum 24 and sunSum 12
            // give 4 + 36 + 24 * 12 / 192 * 10 = 55.
            if (idx != 0 && sunIdx % 12 == 0) {
                val score = (
                        weatherScore.toDouble()
                                + 12 * tideTypeBonus
                                + tideValSum.get().toDouble() * sunMoonValSum.get() / 12 / 16 * 10 * 1.0
                        ).roundToInt()
                val slot = index.getAndIncrement()
                // Only 24 blocks are stored and sums reset only then; an hour whose block never
                // arrived stays 0.
                if (slot <= hourly.lastIndex) {
                    hourly[slot] = score
                    tideValSum.set(0)
                    sunMoonValSum.set(0)
                }
            }
        }

        val point = TideView.tideAt(riTides, tideData, date.time)
        val phase = DelayHelper.resolve(DelayHelper.index(rise + tideTimeList + sun, point.time), point)
        // Only the constituent format resource is formatted with phase's first component, choosing
        // the rise or dive variant for trend 1 or -1.
        val xp = phase.component2().let {
            if (it != R.string.constituent_tide_type_format) {
                context.getString(it)
            } else {
                when (point.trend) {
                    1 -> context.getString(R.string.rise_constituent_tide_format, phase.component1())
                    -1 -> context.getString(R.string.dive_constituent_tide_format, phase.component1())
                    else -> context.getString(it, phase.component1())
                }
            }
        }

        /* 按 date 的时刻在 tideTimeList 中定位所在区段 */
        val pp = tideTimeList
        val tg = date.time
        // Needs tideTimeList sorted by time. Hits are capped at lastIndex - 1 so k + 1 is valid;
        // misses take the preceding entry: times 100..400, target 250 gives found -3, k 1, pair
        // 200/300.
        val found = pp.binarySearch { it.time.compareTo(tg) }
        val maxIndex = pp.lastIndex - 1
        val k = if (found >= 0) {
            found.coerceAtMost(maxIndex)
        } else if (maxIndex > 0) {
            (-found - 2).coerceIn(0, maxIndex)
        } else {
            0
        }
        // Current hour's score becomes a level: 7 or more gives 3, 4 to 6 gives 2, 1 to 3 gives 1,
        // else 0.
        val level = hourly[hour]
        result = DayTideData(
            point, xp,
            when {
                level >= 7 -> 3
                level >= 4 -> 2
                level > 0 -> 1
                else -> 0
            },
            if (k > maxIndex)
                listOf(
                    pp.last()
                ) else
                listOf(pp[k], pp[k + 1]),
            TideEvents(hourly, listData[1])
        )

        return result
    }

    /** 在 [date] 指定时刻读取 [weather] 第一个 ftime 命中所在日期的天气数据。未命中或 atmos 为空返回 null */
    fun weatherAt(
        context: Context,
        weather: WeatherParams,
        locationMap: DoubleArray,
        date: Date
    ): TideIndicator? {
        val cal = GregorianCalendar().apply { time = date }
        val y = cal.get(Calendar.YEAR)
        val mo = cal.get(Calendar.MONTH)
        val d = cal.get(Calendar.DAY_OF_MONTH)
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val atmos = weather.atmos ?: return null
        // mo is Calendar's zero-based month, passed unchanged, so entry months must use the same
        // base to match.
        val targetKey = DateKeys.dayKey(y, mo, d)
        val items = atmos.dataset.ftime.groupBy {
            DateKeys.dayKey(it.year, it.month, it.day)
        }[targetKey] ?: return null
        // First entry in list order at or after the hour, else the day's last: hours 2, 8, 14, 20
        // give 20 at both 15:00 and 22:00.
        val ft = items.firstOrNull { it.hour >= h } ?: items.last()
        // index addresses the parallel tmp, wind, wdir and rh arrays.
        val ix = ft.index
        val temp = atmos.dataset.tmp[ix].toDouble()
        val weatherCond = TideMath.weatherCondition(atmos.dataset, ix)
        val windSpeed = atmos.dataset.wind[ix].toDouble()
        val deg = atmos.dataset.wdir[ix].toDouble().toFloat()
        val direction = CompassDirection.fromDegree(deg.toDouble())
        val wdirStr = context.getString(direction.nameRes)
        val humidity = atmos.dataset.rh[ix].toDouble()
        val isDay = GradientColors.isDay(SunMoonCalculator.calculate(locationMap, date), h)
        return TideIndicator(
            iconResId = if (isDay) weatherCond.dayIcon else weatherCond.nightIcon,
            value = temp,
            windDirection = wdirStr,
            windSpeed = windSpeed,
            humidity = humidity
        )
    }
}
