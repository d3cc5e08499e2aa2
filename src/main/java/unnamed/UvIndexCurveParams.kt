package unnamed

import java.util.Date

/**
 * The day's UV curve: the selected point, the lowest and highest points and all points.
 */
data class UvIndexCurveParams(
    val date: Date,
    val current: UvPoint,
    val min: UvPoint,
    val max: UvPoint,
    val points: List<UvPoint>
)
