package unnamed

/** A fishing exponent (0 to 100) with the name of its level. */
data class ExponentInfo(val value: Int, val label: String)
