package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared parts of the day curves: the hour labels under the x axis and the shading of the part of
 * the day that has already passed.
 */
interface ChartBehavior {
    val timeRangeRef: AtomicReference<LongRange>

    /**
     * One label every four hours across the day shown: 00:00, 04:00 ... 24:00.
     */
    val horizonTimeTicks: ArrayList<String>
        get() {
            val range = timeRangeRef.get()
            val hours = ((range.last - range.first) / HOUR_MILLIS).toInt()
            val labels = ArrayList<String>()
            for (hour in 0..hours step TICK_HOURS) {
                labels.add(String.format("%02d:00", hour))
            }
            return labels
        }

    fun drawHighlight(canvas: Canvas, rect: RectF) {
        canvas.drawRect(rect, highlightPaint)
    }

    companion object {
        private const val HOUR_MILLIS = 3_600_000L
        private const val TICK_HOURS = 4
        private val highlightPaint = Paint().apply {
            color = Color.parseColor("#14FFFFFF")
            style = Paint.Style.FILL
        }
    }
}
