package unnamed

/**
 * One hour of the radiation curve: high is the downward shortwave flux, low the upward one.
 */
data class RadiationPoint(
    override val time: Long,
    val high: Double,
    val low: Double
) : CurveSeries
