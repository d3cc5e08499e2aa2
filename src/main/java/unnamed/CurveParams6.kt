/*
 * Holds one date's wind curve data: the current point, the min and max bounds, all points and the
 * speed unit.
 */
package unnamed

import com.garneria.tide.utils.SpeedUnit
import java.util.Date

data class CurveParams6(
    val date: Date,
    val current: WindPoint,
    val min: Double,
    val max: Double,
    val winds: List<WindPoint>,
    val unit: SpeedUnit
) {
    override fun toString(): String =
        "CurveParams(date=$date, current=$current, min=$min, max=$max, winds=$winds, unit=$unit)"
}
