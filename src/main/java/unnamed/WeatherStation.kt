package unnamed

/**
 * One point of the rainfall curve.
 */
data class WeatherStation(
    override val time: Long,
    val value: Double
) : CurveSeries
