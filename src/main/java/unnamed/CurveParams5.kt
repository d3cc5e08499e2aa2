/*
 * Carries one curve's data: a date, the current point, a minimum and maximum, the air-pressure
 * points and their pressure unit.
 */
package unnamed

import com.garneria.tide.utils.AirPressureUnit
import java.util.ArrayList
import java.util.Date

data class CurveParams5(
    val date: Date,
    val current: CurvePoint,
    val min: Double,
    val max: Double,
    val airPressures: ArrayList<CurvePoint>,
    val unit: AirPressureUnit,
) {
    override fun toString(): String =
        "CurveParams(date=$date, current=$current, min=$min, max=$max, airPressures=$airPressures, unit=$unit)"
}
