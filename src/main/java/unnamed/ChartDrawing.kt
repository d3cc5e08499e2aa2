package unnamed

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

/**
 * Drawing helpers of the curve views.
 */

/** Starts the path at the first point and joins every later one with a straight line. */
fun Path.addPoint(x: Float, y: Float) {
    if (isEmpty) moveTo(x, y) else lineTo(x, y)
}

/** Sets a round stroke of widthDp dips; oneDp is the size of one dip in pixels. */
fun applyStroke(oneDp: Float, widthDp: Float, paint: Paint, antiAlias: Boolean) {
    paint.strokeWidth = oneDp * widthDp
    paint.isAntiAlias = antiAlias
    paint.style = Paint.Style.STROKE
    paint.strokeCap = Paint.Cap.ROUND
    paint.strokeJoin = Paint.Join.ROUND
}

fun Paint.textBounds(text: String): Rect = Rect().also { getTextBounds(text, 0, text.length, it) }

/**
 * Fills the area between the curve and the line y = fillHeight with a vertical gradient that
 * runs from colors.first() at y = top to colors.last() at y = fillHeight, clipped to rect.
 */
fun Canvas.drawGradientFill(
    path: Path,
    rect: RectF,
    top: Float,
    fillHeight: Float,
    colors: IntArray,
    paint: Paint
) {
    if (path.isEmpty) return
    val bounds = RectF()
    path.computeBounds(bounds, true)
    val area = Path(path).apply {
        lineTo(bounds.right, fillHeight)
        lineTo(bounds.left, fillHeight)
        close()
    }
    val fill = Paint(paint).apply {
        style = Paint.Style.FILL
        shader = LinearGradient(0f, top, 0f, fillHeight, colors, null, Shader.TileMode.CLAMP)
    }
    val save = save()
    clipRect(rect)
    drawPath(area, fill)
    restoreToCount(save)
}

/** "07:05" */
fun formatHourMinute(hour: Int, minute: Int): String = String.format("%02d:%02d", hour, minute)
