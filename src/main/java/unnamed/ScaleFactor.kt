package unnamed

/** Horizontal and vertical scale. */
data class ScaleFactor(val scaleX: Float, val scaleY: Float)
