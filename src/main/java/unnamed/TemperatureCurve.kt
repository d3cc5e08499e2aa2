package unnamed

/**
 * One hour of the air temperature curve with its weather icon (-1 for none).
 */
data class TemperatureCurve(
    val value: Double,
    val icon: Int,
    override val time: Long
) : CurveSeries
