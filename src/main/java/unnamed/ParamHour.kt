/*
 * Immutable hourly record of a score, a weather icon and weather and sea readings. Only the five
 * sea readings from waveHeight to tidalCurrent may be null.
 */
package unnamed

data class ParamHour(val score:Int, val hour:Int,
    val weatherIcon:Int, val temperature:Double, val airPressure:Double,
    val windSpeed:Double ,val windDirection:Float, val humidity:Double,
    val rainfall:Double,val waveHeight:Double?, val waterTemperature:Double?,
    val salinity:Double?, val surfaceCurrent:Double?, val tidalCurrent:Double?,val extreme:String
)
