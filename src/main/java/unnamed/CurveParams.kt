/*
 * Groups a date with its current point, RiseDive data and curve points.
 */
package unnamed

import java.util.ArrayList
import java.util.Date

data class CurveParams(
    val date: Date,
    val current: RadiationPoint,
    val sunMoon: RiseDive,
    val curves: List<RadiationPoint>
)
