/*
 * Immutable holder for a date, a current HumidityPoint, min and max values and a HumidityPoint
 * list, printed under the name CurveParams.
 */
package unnamed

import java.util.Date

data class CurveParams3(
    val date: Date,
    val current: HumidityPoint,
    val min: Double,
    val max: Double,
    val humidity: List<HumidityPoint>
) {
    override fun toString(): String =
        "CurveParams(date=$date, current=$current, min=$min, max=$max, humidity=$humidity)"
}
