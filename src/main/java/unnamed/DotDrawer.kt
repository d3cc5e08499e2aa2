package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Draws the dots of the widget's tide curve on [canvas] with [paint] (filled): a white dot of
 * [radius] with a hole of the paint's colour for a high or low, a plain white dot for now.
 */
class DotDrawer(
    private val paint: Paint,
    private val canvas: Canvas,
    private val radius: Float
) {
    operator fun invoke(x: Float, y: Float, now: Boolean) {
        val color = paint.color
        paint.color = Color.WHITE
        canvas.drawCircle(x, y, radius, paint)
        paint.color = color
        if (!now) {
            canvas.drawCircle(x, y, radius / 2, paint)
        }
    }
}
