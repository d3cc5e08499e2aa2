package unnamed

/**
 * One point of the wind speed, gust and direction curve.
 */
data class WindPoint(
    override val time: Long,
    val speed: Double,
    val gust: Double,
    val direction: Float
) : CurveSeries
