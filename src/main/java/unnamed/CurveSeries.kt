package unnamed

/**
 * One point of a weather curve: every series carries the time it belongs to.
 */
interface CurveSeries {
    val time: Long
}
