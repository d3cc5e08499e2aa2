/*
 * Converts chart data values into screen positions by linear interpolation between the first and
 * last stored tick coordinates, horizontally for hours and vertically for any numeric value.
 */
package unnamed

data class Coordinate(
    val unitY: Float,
    val verticals: ArrayList<Float>,
    val horizontals: ArrayList<Float>,
    val verticalPerPixel: Float,
    val horizontalPerPixel: Float,
) {

    /**
     * 横坐标位置插值
     * @param hour 某小时
     * @param hours 小时范围
     */
    fun interpolateHorizontal(
        hour: Long,
        hours: LongRange,
    ): Float {
        val (minHour, maxHour) = hours.first to hours.last
        val (minScreenX, maxScreenX) = horizontals.first().toFloat() to horizontals.last().toFloat()
        // This is the fraction of the hour range covered. For hours 0..24 and ticks from 100 to
        // 500, hour 6 gives 0.25 and maps to x = 200.
        val hourProgress = (hour - minHour).toFloat() / (maxHour - minHour).toFloat()
        return minScreenX + hourProgress * (maxScreenX - minScreenX)
    }

    /**
     * 纵坐标位置插值
     * @param hours 纵轴刻度值列表
     * @param tideSurge 待换算的数值
     */
    fun interpolateVertical(
        hours: List<Number>,
        tideSurge: Double,
    ): Float = verticals.first().toFloat().run {
        // This is positive when the first vertical tick lies lower on screen. The minimum scale
        // value lands on that first tick and the maximum on the last.
        val totalHeight = this - verticals.last().toFloat()
        val (tideSurgeMin, tideSurgeMax) = hours.first() to hours.last()
        (this - (tideSurge - tideSurgeMin.toFloat()) / (tideSurgeMax.toFloat() - tideSurgeMin.toFloat()) * totalHeight).toFloat()
    }
}
