package unnamed

/** Keys of the per-day forecast maps. */
object DateKeys {

    /**
     * "year-month-day" from the three fields as given, unpadded: (2024, 2, 5) gives "2024-2-5". The
     * month is passed as the data carries it (Calendar-style, counted from 0), so every map keyed
     * through this function agrees with the others.
     */
    @JvmField
    val dayKey: (Int, Int, Int) -> String = { year, month, day -> "$year-$month-$day" }
}
