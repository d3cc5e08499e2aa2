package unnamed

import com.garneria.tide.utils.TidesIMPL

/** Picks the curves that the tide screens and widgets draw out of TidesIMPL.tidesForDate. */
object TideDataSelector {

    /**
     * Per day (the day before, the day, the day after) the tide at each sample time with the
     * highs and lows found between, and the sample times. No tides give no days.
     */
    @JvmStatic
    fun selector(tides: TidesIMPL.IP?): List<Pair<Pair<List<TideRate>, List<Peek>>, LongArray>> =
        tides?.times?.mapIndexed { day, times ->
            PairLongsResolver.resolve(tides.series[day], times) to times
        }.orEmpty()
}
