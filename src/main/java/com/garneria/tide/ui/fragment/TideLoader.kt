/*
 * Loads tide values for a set of timestamps and resolves them into hourly rates and peak events.
 * It then hands both to a chart controller for its table, the rates keyed by index and the peaks
 * by hour of day.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.utils.TidesIMPL
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.ranges.IntRange
import unnamed.PairLongsResolver
import unnamed.Peek
import unnamed.TideRate

class TideLoader(
    private val tides: TidesIMPL,
    private val times: LongArray,
    private val range: IntRange,
    private val callback: ChartController,
    private val interval: Long,
    private val calendar: GregorianCalendar
) {

    suspend fun load() {
        tides.all(times).also {
            PairLongsResolver.resolve(it, times).also {
                val hourly = it.first
                val tides = it.second
                val m1 = mutableMapOf<Int, TideRate>().also { map ->
                    repeat(range.last - range.first + 1) { i ->
                        val index = i + range.first
                        // Each index in the range reads the hourly entry at index × interval; e.g.
                        // range 2..4 with interval 3 reads entries 6, 9 and 12.
                        map[index] = hourly[(index * interval).toInt()]
                    }
                }
                val m2 = mutableMapOf<Int, Peek>().also { map ->
                    tides.forEach { peek ->
                        calendar.timeInMillis = peek.time
                        // Peaks that share an hour of day overwrite each other, so the last one in
                        // that hour wins.
                        map[calendar.get(Calendar.HOUR_OF_DAY)] = peek
                    }
                }
                callback.buildTable(LinkedHashMap(m1), LinkedHashMap(m2), this.tides)
            }
        }
    }
}
