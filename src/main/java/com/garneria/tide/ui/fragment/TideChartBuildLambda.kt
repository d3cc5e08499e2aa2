/*
 * Builds the chart controller for the day of the given date and swaps it into the fragment's
 * subscription reference. That day's time and wave entries are looked up by a year-month-day key,
 * and both the waves and the atmosphere readings are grouped by hour. Each atmosphere reading
 * becomes a WeatherGroup with a day or night icon. The new controller is registered on the
 * EventBus and loads tides, while the previous one is unregistered. If either day's list is
 * missing, the reference is cleared and only the old controller is unregistered.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.network.WeatherParams
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import unnamed.DatePickerUtil
import unnamed.GradientColors
import unnamed.SunMoonCalculator
import unnamed.TideDataHolder
import unnamed.CommonUtils
import unnamed.WeatherGroup

internal class TideChartBuildLambda(
    private val date: Date,
    private val timesByDay: LinkedHashMap<String, List<WeatherParams.FTime>>,
    private val wavesByDay: Map<String, List<WeatherParams.FTime>>,
    private val fragment: HomeFragment2.TableFragment,
    private val waveDataset: WeatherParams.Wave.Dataset,
    private val repository: TideDataHolder,
    private val currentDate: Date,
    private val atmoDataset: WeatherParams.Atmo.Dataset,
    private val heights: DoubleArray,
) {
    fun invoke() {
        val calendar = GregorianCalendar()
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // Calendar.MONTH is zero-based, so the fifth day of the third month yields "year-2-5". The
        // map keys must use the same form.
        val dateKey = "$year-$month-$day"
        val times = timesByDay[dateKey]
        val waves = wavesByDay[dateKey]
        val ref = fragment.subscriptionRef
        // The previous controller is captured before the reference is overwritten so it can still
        // be unregistered at the end.
        val old = ref.get()
        var hs: ChartController? = null
        if (times != null && waves != null) {
            calendar.time = currentDate
            val currentYear = calendar[Calendar.YEAR]
            val currentDay = calendar[Calendar.DAY_OF_YEAR]
            calendar.time = date
            val year2 = calendar[Calendar.YEAR]
            val day2 = calendar[Calendar.DAY_OF_YEAR]
            // The current hour is only marked when the shown day is today
            val current = if (currentYear != year2 || currentDay != day2) -1 else hour
            // mutableMapOf keeps insertion order, so hours appear in the order they are first seen
            // in the wave list.
            val hourWaves: MutableMap<String, MutableList<WeatherParams.FTime>> = mutableMapOf()
            waves.forEach {
                val key = "${it.hour}"
                val list = hourWaves[key] ?: key.let { k -> mutableListOf<WeatherParams.FTime>().also { newList -> hourWaves[k] = newList } }
                list.add(it)
            }
            val data = fragment.mapWaves(hourWaves, waveDataset)
            val hourGroups: MutableMap<String, MutableList<WeatherGroup>> = mutableMapOf()
            times.forEach {
                val key = "${it.hour}"
                val list = hourGroups[key] ?: key.let { k -> mutableListOf<WeatherGroup>().also { newList -> hourGroups[k] = newList } }
                // The entry's index addresses parallel arrays in the atmosphere dataset, so each
                // array needs an element at this position.
                val index = it.index
                val rh = atmoDataset.rh[index]
                val temp = atmoDataset.tmp[index]
                val pres = atmoDataset.pres[index]
                val code = CommonUtils.classifyWeather(atmoDataset.apcp[index], atmoDataset.tcdc[index], atmoDataset.snod[index])
                val time = Date(it.time)
                // The sun position computed from heights at the entry's time decides whether the
                // day or night icon is used.
                val sun = SunMoonCalculator.calculate(heights, time)
                val icon = if (GradientColors.isDay(sun, it.hour)) code.dayIcon else code.nightIcon
                val rain = atmoDataset.apcp[index]
                val wind = atmoDataset.wind[index]
                val gust = atmoDataset.gust[index]
                val dir = atmoDataset.wdir[index].toFloat()
                list.add(
                    WeatherGroup(
                        it,
                        rh,
                        temp,
                        pres,
                        icon,
                        rain,
                        wind,
                        gust,
                        dir
                    )
                )
            }
            // The hour groups are copied into a LinkedHashMap that keeps their first-seen order.
            hs = ChartController(fragment, date, repository, data, LinkedHashMap<String, List<WeatherGroup>>(hourGroups), current)
        }
        // The reference is set even to null, so a day without data clears the previous controller.
        ref.set(hs)
        // Register the new controller before dropping the previous one
        if (hs != null) {
            EventBus.getDefault().register(hs)
            // Tides are loaded only after the controller is subscribed, using the current datum
            // mode.
            hs.loadTides(DatePickerUtil.getDatumMode())
        }
        if (old != null) {
            // The old controller is unregistered even when no new one was built.
            EventBus.getDefault().unregister(old)
        }
    }
}
