package unnamed

/**
 * One point of the UV index curve.
 */
data class UvPoint(
    override val time: Long,
    val value: Double
) : CurveSeries
