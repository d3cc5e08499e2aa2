package unnamed

/** One day's tides with the fishing score of each of its hours (TideCalculator.buildDayTides). */
class TideEvents(
    /** Score per local hour 0 to 23 */
    @JvmField val hourlyScores: IntArray,
    /** The tide at each sample time with the highs and lows, and the sample times (TideDataSelector) */
    @JvmField val day: Pair<Pair<List<TideRate>, List<Peek>>, LongArray>
)
