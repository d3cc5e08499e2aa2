package unnamed

/** The tide of one place at one time of a day, as the Mine screen's tide row shows it (TideCalculator.buildDayTides). */
class DayTideData(
    /** The tide at the time asked */
    @JvmField val point: TideRate,
    /** Where the tide stands between its last high or low and the next ("Rising, tide 3/10") */
    @JvmField val title: String,
    /** The fishing level of the hour asked, 0 (poor) to 3 (best) */
    @JvmField val level: Int,
    /** The high or low before the time asked and the one after (only the last one at the day's end) */
    @JvmField val tideEvents: List<Peek>,
    /** The scores of the day's hours and the day's tides */
    @JvmField val events: TideEvents
)
