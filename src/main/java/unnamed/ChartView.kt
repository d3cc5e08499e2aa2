package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Base of the weather curve views. It holds the day shown, the vertical ticks, the points and the
 * selected ("now") point, draws the frame (dashed grid, tick labels, unit label) and hands the
 * subclass a Coordinate to place its points. A touch selects the point nearest to it; every change
 * of the selected point is reported to the listeners.
 */
abstract class ChartView<T : CurveSeries>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    val curvesRef = AtomicReference<List<T>?>(null)
    val nowCurveRef = AtomicReference<T>()
    val verticalTickRef = AtomicReference<List<Number>>(listOf(0, 1))
    val timeRangeRef = AtomicReference(0L..DAY_MILLIS)
    val listeners = ArrayList<CurveListener>()

    private val coordinateRef = AtomicReference<Coordinate?>(null)

    private val oneDpLazy = lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }
    private val oneSpLazy = lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
    }

    @Suppress("UNCHECKED_CAST")
    private val gridPaint: Paint by lazy(PaintFactory(oneDpLazy, 0) as () -> Paint)

    @Suppress("UNCHECKED_CAST")
    private val labelPaint: Paint by lazy(PaintFactory(oneSpLazy, 1) as () -> Paint)

    /** Shows the whole day that date falls in. */
    fun setCurrentDate(date: Date) {
        val start = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        timeRangeRef.set(start..start + DAY_MILLIS)
    }

    fun updateNowCurve(point: T) {
        nowCurveRef.set(point)
        listeners.forEach { it.onCurveUpdated(point) }
        postInvalidate()
    }

    /** count ticks evenly spaced from min to max, both included. */
    fun buildTicks(min: Double, max: Double, count: Int): List<Number> {
        val steps = (count - 1).coerceAtLeast(1)
        return (0..steps).map { min + (max - min) * it / steps }
    }

    /**
     * Draws the frame into the area of realCanvasWidth × realCanvasHeight at (leftPadding,
     * topPadding): the unit label top left, a row above the plot (its centre is Coordinate.unitY),
     * one dashed line and label per y tick (the first at the bottom) and one label per x tick under
     * the plot. Returns where the ticks were placed.
     */
    fun drawFrame(
        canvas: Canvas,
        realCanvasWidth: Float,
        realCanvasHeight: Float,
        leftPadding: Float,
        topPadding: Float,
        leftText: String,
        yTicks: List<String?>,
        xTicks: List<String>
    ): Coordinate {
        val dp = oneDpLazy.value
        val textHeight = labelPaint.textBounds("0:").height().toFloat()
        val labelWidth = yTicks.maxOfOrNull { labelPaint.measureText(it ?: "") } ?: 0f
        val edge = (xTicks.lastOrNull()?.let { labelPaint.measureText(it) } ?: 0f) / 2f
        val left = leftPadding + maxOf(labelWidth + dp * 4, edge)
        val right = leftPadding + realCanvasWidth - edge
        val topRow = maxOf(textHeight * 2, dp * 24)
        val unitY = topPadding + topRow / 2
        val top = topPadding + topRow + textHeight
        val bottom = topPadding + realCanvasHeight - textHeight - dp * 8

        labelPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(leftText, leftPadding, unitY + textHeight / 2, labelPaint)

        val ys = ArrayList<Float>()
        val yCount = yTicks.size
        yTicks.forEachIndexed { i, label ->
            val y = if (yCount > 1) bottom - (bottom - top) * i / (yCount - 1) else bottom
            ys.add(y)
            canvas.drawLine(left, y, right, y, gridPaint)
            labelPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(label ?: "", left - dp * 4, y + textHeight / 2, labelPaint)
        }
        val xs = ArrayList<Float>()
        val xCount = xTicks.size
        xTicks.forEachIndexed { i, label ->
            val x = if (xCount > 1) left + (right - left) * i / (xCount - 1) else left
            xs.add(x)
            labelPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(label, x, bottom + textHeight + dp * 6, labelPaint)
        }
        labelPaint.textAlign = Paint.Align.LEFT
        return Coordinate(unitY, ys, xs, dp, oneSpLazy.value).also { coordinateRef.set(it) }
    }

    /** Selects the point nearest to the touch, for as long as the finger moves. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val coordinate = coordinateRef.get()
        val points = curvesRef.get()
        if (coordinate == null || points.isNullOrEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val range = timeRangeRef.get()
                val nearest = points.minByOrNull {
                    abs(coordinate.interpolateHorizontal(it.time, range) - event.x)
                }
                if (nearest != null && nearest != nowCurveRef.get()) updateNowCurve(nearest)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    companion object {
        const val DAY_MILLIS = 86_400_000L
    }
}
