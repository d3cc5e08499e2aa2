/*
 * Builds the hourly table for one day and sends it to the table fragment. loadTides picks a tide
 * source from the activity's pending state and samples the day every five minutes. It hands those
 * samples, the hours and this controller to TideLoader on the fragment's lifecycle scope. If there
 * is no tide source, it builds the table at once with no tide data. buildTable joins each hour's
 * weather and wind/wave forecasts with optional tide rates and peaks, marks the selected row, and
 * launches the fragment update. Two main-thread EventBus handlers reload tides or refresh the
 * adapter.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.utils.TidesIMPL
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.CoroutineLauncher
import unnamed.DatumEvent
import unnamed.ForecastDay
import unnamed.Peek
import org.greenrobot.eventbus.Subscribe
import unnamed.TideDataHolder
import unnamed.TideRate
import unnamed.UnitChangeEvent
import unnamed.WeatherGroup
import androidx.lifecycle.lifecycleScope
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ChartController(
        public val fragment: HomeFragment2.TableFragment,
        public val date: Date,
        public val allData: TideDataHolder,
        public val windWaveGroup: LinkedHashMap<String, List<ForecastDay>>,
        public val weatherGroup: LinkedHashMap<String, List<WeatherGroup>>,
        public val selectedHour: Int
) {
    /**
     * Covers hours 0 to 23; buildTable looks up both forecast maps by the hour as a string key.
     */
    public val hours: IntRange = 0 until 24

    public fun loadTides(type: Int) {
        val v = fragment.requireActivity() as HomeActivity
        val state = v.pendingState2
        // Type 65537 selects the primary tides and any other value the secondary ones; a null list
        // builds the table without rates or peaks instead of loading.
        val tides = (if (type == 65537) state.primaryTides else state.secondaryTides) ?: return buildTable(null, null, null)
        val calendar = GregorianCalendar()
        calendar.time = date
        AppUtils.clearTime(calendar)
        val time = calendar.timeInMillis
        // endTime is the next midnight, and the range includes both ends, so a 24-hour day at
        // 5-minute steps gives 289 sample times.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val endTime = calendar.timeInMillis
        val millis = 5L.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        // 60 minutes divided by 5 gives 12 samples per hour.
        val steps = 1.toDuration(DurationUnit.HOURS).inWholeMinutes / 5L
        CoroutineLauncher.launch(
                fragment.lifecycleScope,
                null,
                { TideLoader(tides, (time..endTime step millis).toList().toLongArray(), hours, this@ChartController, steps, calendar).load() },
                3
        )
    }

    public fun buildTable(
            rates: LinkedHashMap<Int, TideRate>?,
            peeks: LinkedHashMap<Int, Peek>?,
            preLoad: TidesIMPL?
    ) {
        val newData = run {
            val calendar = GregorianCalendar()
            calendar.time = date
            AppUtils.clearTime(calendar)
            val hasTides = rates != null && peeks != null
            val entries = ArrayList<HourEntry>()
                    hours.forEach { hour ->
                        val hourStr = hour.toString()
                        val windSpeed = weatherGroup[hourStr]?.first()
                        val wave = windWaveGroup[hourStr]?.first()
                        // Hours missing either forecast are skipped, so the list can hold fewer
                        // than 24 rows and a row's index need not equal its hour.
                        if (windSpeed == null || wave == null) return@forEach
                        entries.add(HourEntry(
                                hour = hour,
                                weather = windSpeed,
                                forecast = wave,
                                rate = rates?.get(hour),
                                peek = peeks?.get(hour),
                                tides = hasTides,
                                leadingLine = false
                        ))
                    }
            entries
        }.let { chart ->
            if (this.selectedHour <= -1) chart to -1 else {
                // Returns the first row whose hour is at or after selectedHour. For example,
                // selectedHour 5 with rows for hours 3, 4 and 6 gives index 2. A negative
                // selectedHour, or no such row, gives -1.
                chart.forEachIndexed { idx, entry -> if (entry.hour >= selectedHour) return@let chart to idx }
                chart to -1
            }
        }
        val (entries, position) = run {
            val (chart, index) = newData
            val arrayList = ArrayList<HourEntry>(chart.size)
            // Only the row at the found index is copied with leadingLine set; with index -1 no row
            // is marked.
            chart.forEachIndexed { i, v ->
                // the entry at the selected position is marked as the leading line
                val value = if (i != index) v else v.copy(leadingLine = true)
                arrayList += value
            }

            arrayList to index
        }
        // The tides flag passed on is true only when both rates and peaks are present, matching
        // the per-row flag.
        CoroutineLauncher.launch(
                fragment.lifecycleScope,
                null,
                TableFragmentUpdateLambda(fragment, rates != null && peeks != null, entries, preLoad, position),
                3
        )
    }

    /**
     * Compares the six constructor properties; hours is the same for every instance and is left
     * out.
     */
    public override fun equals(other: Any?): Boolean {
        return this === other || other is ChartController
        && fragment == other.fragment
        && date == other.date
        && allData == other.allData
        && windWaveGroup == other.windWaveGroup
        && weatherGroup == other.weatherGroup
        && selectedHour == other.selectedHour
    }

    /**
     * Combines the same six properties, in the same order as equals, with a multiplier of 31.
     */
    public override fun hashCode(): Int {
        val __result = fragment.hashCode()
        val result = date.hashCode() + 31 * __result
        val result1 = allData.hashCode() + 31 * result
        val result2 = windWaveGroup.hashCode() + 31 * result1
        val result3 = weatherGroup.hashCode() + 31 * result2
        return selectedHour.hashCode() + 31 * result3
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onDatumEvent(event: DatumEvent) {
        // A changed datum reloads tides with event.datum as the type, so the 65537 check picks the
        // source; otherwise only the adapter is redrawn.
        if (event.changed) loadTides(event.datum) else CoroutineLauncher.launch(
                fragment.lifecycleScope,
                null,
                TableAdapterRefreshLambda(fragment),
                3
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onUnitChange(event: UnitChangeEvent) {
        val units = event.units
        // Only these four unit names trigger a refresh; any other unit change is ignored.
        if (units.contains("SpeedUnit") || units.contains("TemperatureUnit") || units.contains("AirPressureUnit") || units.contains("LengthUnit")) {
            CoroutineLauncher.launch(fragment.lifecycleScope, null, TableAdapterRefreshLambda(fragment), 3)
        }
    }

    public override fun toString(): String {
        return "Controller(fragment=$fragment, date=$date, allData=$allData, windWaveGroup=$windWaveGroup, weatherGroup=$weatherGroup, selectedHour=$selectedHour)"
    }
}
