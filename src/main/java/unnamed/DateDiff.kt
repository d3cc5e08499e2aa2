package unnamed

import java.time.temporal.ChronoUnit

/** Whole days between two dates. */
object DateDiff {

    /** Days from start to end: negative when end comes first, e.g. today to tomorrow gives 1. */
    @JvmStatic
    fun between(start: LocalDateWrapper, end: LocalDateWrapper): Int =
        ChronoUnit.DAYS.between(start.date, end.date).toInt()
}
