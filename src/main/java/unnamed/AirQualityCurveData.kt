package unnamed

import java.util.Date

/**
 * One day of the air quality curve: the day shown, the selected hour's reading and every reading.
 */
data class AirQualityCurveData(
    val date: Date,
    val airQualities: CurvePoint2,
    val points: List<CurvePoint2>
)
