package unnamed

/**
 * One hour of a wave (or wind sea / swell) forecast as the wind-wave chart shows it: the height in
 * metres, the period already formatted for display, and the direction the waves come from in
 * degrees.
 */
data class WaveSample(
    val height: Double,
    val period: String,
    val direction: Double
)
