package unnamed

/** The sun and moon indexes (0 to 100) of a day's fishing exponent. */
data class ExponentValue(val sun: Int, val moon: Int)
