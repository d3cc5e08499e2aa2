package unnamed

import com.garneria.tide.utils.TemperatureUnit
import java.util.Date

/**
 * One day of the air temperature curve: the day shown, the selected hour, the lowest and highest
 * hours (marked on the curve), every hour and the unit to show the values in.
 */
data class CurveData(
    val date: Date,
    val nowCurve: TemperatureCurve,
    val lowestCurve: TemperatureCurve,
    val highestCurve: TemperatureCurve,
    val curves: List<TemperatureCurve>,
    val unit: TemperatureUnit
)
