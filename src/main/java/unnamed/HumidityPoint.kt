package unnamed

/**
 * One point of the humidity in percent curve.
 */
data class HumidityPoint(
    override val time: Long,
    val value: Double
) : CurveSeries
