package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

/**
 * Draws dashed vertical time markers from top to bottom across a chart. One dash and one gap make
 * a quarter of segmentLength (one hour of the time axis). Markers outside xRange are skipped.
 */
class HorizonLineDrawer(
    val xRange: ClosedFloatingPointRange<Float>,
    val segmentLength: Float,
    val top: Int,
    val bottom: Int,
    val canvas: Canvas
) {
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1f
        val dash = (segmentLength / 8f).coerceAtLeast(1f)
        pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
    }

    /** A marker at x; alpha 0..1 of the marker colour (#66FFFFFF at 1). */
    operator fun invoke(x: Float, alpha: Float) {
        if (x.isNaN() || x !in xRange) return
        paint.alpha = (0x66 * alpha.coerceIn(0f, 1f)).toInt()
        canvas.drawLine(x, top.toFloat(), x, bottom.toFloat(), paint)
    }
}
