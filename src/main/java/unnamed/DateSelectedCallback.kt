package unnamed

import java.util.Date

/** Asked with a day's date and offset when the weather calendar selects it; true accepts. */
fun interface DateSelectedCallback {
    fun invoke(date: Date, offset: Int): Boolean
}
