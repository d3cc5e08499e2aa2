package unnamed

/**
 * One point of the water temperature curve.
 */
data class TemperaturePoint(
    override val time: Long,
    val value: Double
) : CurveSeries
