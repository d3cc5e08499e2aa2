package unnamed

/**
 * What the tide calendar's rows show, saved as "sun_moon", "tide_time" and "tide_time_different":
 * the sun and moon times, the high and low tides, and the duration of each tide.
 */
data class CalendarState(val sunMoonVisible: Boolean, val peekVisible: Boolean, val showDuration: Boolean)
