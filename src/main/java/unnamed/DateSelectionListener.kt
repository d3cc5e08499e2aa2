package unnamed

/**
 * The host of a month calendar (GarneRiaCalendar): the days it offers, from [startMillis] to
 * [endMillis], the day selected first and the day whose month is shown first, all in UTC millis.
 */
interface DateSelectionListener {
    val startMillis: Long
    val endMillis: Long
    val selectedMillis: Long
    val displayMillis: Long
}
