package unnamed

/**
 * One day of the date picker (DatePickerAdapter): its offset in days from the picker's start date
 * and whether it is the selected day. Items are replaced, not changed, so equality is by value.
 */
data class DayItem(@JvmField val offset: Int, @JvmField val selected: Boolean)
