package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

/**
 * Drawing of the sun-moon charts. Times map linearly onto left..right over the range shown;
 * altitudes map onto 0..height with the horizon at [HORIZON] of the height.
 */
interface CurveDrawer {

    /**
     * The sun and moon altitude curves over range, the horizon line, the fishing periods (see
     * [computeFishTimes]) shaded, and a dot on the sun curve at now when now falls in range.
     */
    fun drawCurve(
        canvas: Canvas,
        width: Float,
        height: Float,
        data: SunMoonData,
        range: LongRange,
        left: Float,
        right: Float,
        now: Long
    ) {
        val span = (range.last - range.first).toFloat()
        if (span <= 0f || height <= 0f || width <= 0f) return
        val scaleX = (right - left) / span
        val toX = { time: Long -> left + (time - range.first) * scaleX }
        val horizonY = height * HORIZON
        val toY = { altitude: Double ->
            val y = if (altitude >= 0) horizonY - altitude / 90.0 * horizonY
            else horizonY - altitude / 90.0 * (height - horizonY)
            y.toFloat()
        }
        val paint = Paint().apply { isAntiAlias = true }

        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#1A6EFFD1")
        computeFishTimes(data, left, right, scaleX).first.forEach {
            canvas.drawRect(it.x, 0f, it.y, height, paint)
        }

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DENSITY / 2f
        paint.color = Color.parseColor("#33FFFFFF")
        canvas.drawLine(left, horizonY, right, horizonY, paint)

        paint.strokeWidth = DENSITY * 2f
        listOf(data.moon to Color.parseColor("#FFB0C4DE"), data.sun to Color.parseColor("#FFFFC400"))
            .forEach { (points, color) ->
                val path = Path()
                points.filter { it.first in range }.forEach { path.addPoint(toX(it.first), toY(it.second)) }
                paint.color = color
                canvas.drawPath(path, paint)
            }

        val sunNow = altitudeAt(data.sun, now)
        if (now in range && sunNow != null) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FFFFC400")
            canvas.drawCircle(toX(now), toY(sunNow), DENSITY * 4f, paint)
        }
    }

    /**
     * A band of the day: night colour across the range, daylight from sunrise to sunset, and a
     * thinner bar for the time the moon is up. With showTimes, the rise and set times are written
     * at their ends.
     */
    fun drawSunBand(
        canvas: Canvas,
        width: Float,
        height: Float,
        data: SunMoonData,
        range: LongRange,
        left: Float,
        right: Float,
        showTimes: Boolean
    ) {
        val span = (range.last - range.first).toFloat()
        if (span <= 0f || height <= 0f || width <= 0f) return
        val scaleX = (right - left) / span
        val times = data.times
        val paint = Paint().apply { isAntiAlias = true; style = Paint.Style.FILL }
        val radius = DENSITY * 4f
        val sunBottom = height * 0.7f

        paint.color = Color.parseColor("#FF1B2B4A")
        canvas.drawRoundRect(RectF(left, 0f, right, sunBottom), radius, radius, paint)
        val sun = computeFishTimes(data, left, right, scaleX).second.first
        if (sun.y > sun.x) {
            paint.color = Color.parseColor("#FF3984F0")
            canvas.drawRoundRect(RectF(sun.x, 0f, sun.y, sunBottom), radius, radius, paint)
        }

        paint.color = Color.parseColor("#99B0C4DE")
        val moonTop = height * 0.8f
        moonUp(times, left, right, scaleX).forEach {
            canvas.drawRoundRect(RectF(it.x, moonTop, it.y, height), radius, radius, paint)
        }

        if (showTimes) {
            paint.color = Color.WHITE
            paint.textSize = DENSITY * 10f
            paint.textAlign = Paint.Align.CENTER
            val textY = (sunBottom + paint.textSize) / 2f
            listOfNotNull(times.sunrise, times.sunset).filter { it in range }.forEach {
                val x = (left + (it - range.first) * scaleX).coerceIn(left + paint.textSize * 1.5f, right - paint.textSize * 1.5f)
                canvas.drawText(timeText(it), x, textY, paint)
            }
        }
    }

    /**
     * The x spans of the day. first: the solunar fishing periods, one hour either side of the moon's
     * upper and lower transit and half an hour either side of moonrise and moonset, clipped to
     * left..right. second: sunrise to sunset (left or right where the sun does not rise or set that
     * day; empty at x = left when it stays down), transit to underfoot, and moonrise to moonset as
     * they fall (moonset may come first: see [adjusted]).
     */
    fun computeFishTimes(
        data: SunMoonData,
        left: Float,
        right: Float,
        scaleX: Float
    ): Pair<List<PointF>, Triple<PointF, PointF, PointF>> {
        val times = data.times
        val first = times.range.first
        val toX = { time: Long -> (left + (time - first) * scaleX).coerceIn(left, right) }
        val periods = listOf(
            times.moonTransit to HOUR, times.moonUnderfoot to HOUR,
            times.moonrise to HOUR / 2, times.moonset to HOUR / 2
        ).mapNotNull { (time, half) ->
            time?.let { PointF(toX(it - half), toX(it + half)) }?.takeIf { it.y > it.x }
        }
        val sunUp = (altitudeAt(data.sun, first) ?: -1.0) > 0
        val sunrise = times.sunrise?.let(toX) ?: if (sunUp) left else right
        val sunset = times.sunset?.let(toX) ?: if (sunUp || times.sunrise != null) right else left
        val sun = if (sunrise <= sunset) PointF(sunrise, sunset) else PointF(left, left)
        val transit = PointF(times.moonTransit?.let(toX) ?: left, times.moonUnderfoot?.let(toX) ?: right)
        val moon = PointF(times.moonrise?.let(toX) ?: left, times.moonset?.let(toX) ?: right)
        return periods to Triple(sun, transit, moon)
    }

    /** The span with its ends in order. */
    fun PointF.adjusted(): PointF = PointF(min(x, y), max(x, y))

    companion object {
        const val HORIZON = 0.6f
        private const val HOUR = 3_600_000L
        private val DENSITY = Resources.getSystem().displayMetrics.density

        /** The spans of the day in which the moon is above the horizon. */
        private fun moonUp(times: SunMoonTimes, left: Float, right: Float, scaleX: Float): List<PointF> {
            val first = times.range.first
            val rise = times.moonrise?.let { left + (it - first) * scaleX }
            val set = times.moonset?.let { left + (it - first) * scaleX }
            return when {
                rise != null && set != null && rise <= set -> listOf(PointF(rise, set))
                rise != null && set != null -> listOf(PointF(left, set), PointF(rise, right))
                rise != null -> listOf(PointF(rise, right))
                set != null -> listOf(PointF(left, set))
                else -> emptyList()
            }
        }

        /** The altitude at time, interpolated between the two nearest points; null outside them. */
        fun altitudeAt(points: List<Pair<Long, Double>>, time: Long): Double? {
            val after = points.indexOfFirst { it.first >= time }
            if (after < 0) return null
            val b = points[after]
            if (b.first == time || after == 0) return if (b.first == time) b.second else null
            val a = points[after - 1]
            return a.second + (b.second - a.second) * (time - a.first) / (b.first - a.first)
        }

        private fun timeText(time: Long): String {
            val calendar = Calendar.getInstance().apply { timeInMillis = time }
            return formatHourMinute(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        }
    }
}
