package unnamed

import java.util.Locale

object TimeFormats {
    /** An hour of the day as the widgets label their rows: 2 gives "02:00". */
    @JvmStatic
    fun timeString(hour: Long): String = String.format(Locale.US, "%02d:00", hour)
}
