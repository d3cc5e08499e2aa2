package unnamed

/**
 * The rotation of a direction arrow: a direction says where wind or waves come from, the arrow
 * points where they go.
 */
fun offsetBy180(degrees: Number): Float = (degrees.toDouble() + 180.0).toFloat()
