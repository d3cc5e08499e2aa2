/*
 * Refreshes the home fragment's wave screen from wave and weather data. With no weather atmos data
 * it hides the content and shows an empty view. Otherwise it groups both sources' forecast times
 * by day key, converts the keys to day offsets from today, and binds a date picker over that
 * offset range plus a table switch listener, both given the same grouped data and datasets.
 */
package unnamed

import android.view.View
import com.garneria.tide.network.WaveParams
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.HomeFragment2
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

class WaveWeatherUpdate(private val waveData: WaveParams?, private val weatherData: WeatherParams?, private val homeFr: HomeFragment2, private val timeRetrieveUtil: TideDataHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val currentDate = Date()
        GregorianCalendar().apply { time = currentDate }
        // Intersection of both sources' day sets, computed even when a source is null and passed
        // only to the date picker callback.
        val dayKeysSet = AppUtils2.intersectAll(
            listOf(
                waveData?.ofDays, weatherData?.ofDays
            )
        )

        val weatherData1 = weatherData?.atmos
        // Throws ClassCastException unless the binding is a HomeBinding2Views.
        val homeFr2Binding = homeFr.binding as HomeBinding2Views

        if (weatherData1 != null) {
            homeFr2Binding.waveContent.visibility = View.VISIBLE
            homeFr2Binding.emptyLayout.root.visibility = View.GONE

            val timeFormatter = DateKeys.dayKey
            val waveFtimes = waveData?.run {
                dataset.ftime.groupBy { d ->
                    timeFormatter.invoke(d.year, d.month, d.day) as String
                }
            }

            val weatherFtimes = weatherData1.run {
                dataset.ftime.groupByTo(LinkedHashMap()) { d ->
                    timeFormatter.invoke(d.year, d.month, d.day) as String
                }
            }

            // Without wave data the callbacks receive a dataset of sixteen empty lists rather than
            // null.
            val waveDataset = waveData?.dataset ?: WeatherParams.Wave.Dataset(
                emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(), emptyList(), emptyList(), emptyList()
            )
            val weatherDataset1 = weatherData1.dataset

            // save the build date
            homeFr.requireArguments().putLong("child_build_date", currentDate.time)

            val defaultCalendar = GregorianCalendar().apply { time = currentDate }
            // Calendar.MONTH counts from 0, hence the +1; day keys get the same +1 below, so both
            // dates reach DateDiff in one convention.
            val defaultDate = LocalDateWrapper(
                defaultCalendar.get(Calendar.YEAR),
                defaultCalendar.get(Calendar.MONTH) + 1,
                defaultCalendar.get(Calendar.DAY_OF_MONTH)
            )

            val isWaveNotEmpty = !waveFtimes.isNullOrEmpty()
            // Wave day keys take priority; weather keys are used only when there are no wave day keys.
            val keyList = if (isWaveNotEmpty) waveFtimes!!.keys else weatherFtimes.keys

            // group the day keys by their offset from today
            val offsetToKeyList = keyList.groupBy {
                // Each key must split into three integer parts, else this throws; parts a, b, c
                // become LocalDateWrapper(a, b + 1, c).
                val date = it.split("-")
                val target = LocalDateWrapper(date[0].toInt(), date[1].toInt() + 1, date[2].toInt())
                DateDiff.between(defaultDate, target)
            }

            // generate the date list
            val range = offsetToKeyList.keys.let { keySet -> keySet.min()..keySet.max() }

            // update the date list, register some listeners
            DatePickerUtil.bindDatePicker(homeFr2Binding.dateRecycler, currentDate, range, DatePickerCallback(dayKeysSet, defaultCalendar, homeFr, currentDate, timeRetrieveUtil, waveFtimes, weatherFtimes, waveDataset, weatherDataset1))
            homeFr2Binding.tableSwitch.setOnClickListener { WeatherChartCallback(homeFr, currentDate, defaultCalendar, timeRetrieveUtil, waveFtimes, weatherFtimes, waveDataset, weatherDataset1, 1).invoke(it) }
        } else {
            // This branch depends only on the weather data, so wave data that is present is not
            // shown either.
            homeFr2Binding.waveContent.visibility = View.GONE
            homeFr2Binding.emptyLayout.root.visibility = View.VISIBLE
            // set the wave chart's empty view
            ScreenHelper.showEmptyView(
                homeFr2Binding.emptyLayout,
                R.drawable.logo_wave_empty,
                R.string.wave_empty_hint,
                MultiFunctionRef(homeFr, 5),
                4
            )
        }
    }
}
