package unnamed

import com.garneria.tide.utils.TemperatureUnit
import java.util.Date

/**
 * One day of the water temperature curve: the day shown, the selected point, the lowest and highest
 * value (in degrees Celsius), every point, the unit to show them in, and the kind of water (1 sea,
 * 2 fresh water), which also picks the curve's colour.
 */
data class TemperatureData(
    val date: Date,
    val nowPoint: TemperaturePoint,
    val min: Double,
    val max: Double,
    val points: List<TemperaturePoint>,
    val unit: TemperatureUnit,
    val mode: Int
)
