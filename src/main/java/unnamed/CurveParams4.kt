/*
 * Data class bundling a date, current station, min and max values and rainfall stations; toString
 * prints it as CurveParams.
 */
package unnamed

import java.util.ArrayList
import java.util.Date

data class CurveParams4(
    val date: Date,
    val current: WeatherStation,
    val min: Double,
    val max: Double,
    val rainfalls: List<WeatherStation>
) {
    override fun toString(): String {
        return "CurveParams(date=$date, current=$current, min=$min, max=$max, rainfalls=$rainfalls)"
    }
}
