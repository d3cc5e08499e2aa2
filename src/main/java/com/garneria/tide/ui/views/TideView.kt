package com.garneria.tide.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.brivanex.R
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.TidesIMPL
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sign
import unnamed.AppUtils
import unnamed.ChartUtils
import unnamed.ScaleValues
import unnamed.TideMath
import unnamed.addPoint
import unnamed.drawGradientFill
import unnamed.formatHourMinute
import unnamed.textBounds

/**
 * 潮汐曲线: the tide heights of one day from the tide model, shown above the datum chosen by
 * datumIndex in the length unit chosen by unit. Highs and lows are marked with their time and
 * height, sunrise and sunset above the plot, the part of the day already past is dimmed, and a
 * touch selects the time whose height is shown (now until touched).
 */
class TideView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    /** The plot area of the last draw. */
    @JvmField
    val chartRect = RectF()

    val unit = AtomicReference(LengthUnit.M)

    /** The datum mode the heights are shown above. */
    val datumIndex = AtomicReference<Int?>(0)

    val tidesRef = AtomicReference<TidesIMPL?>(null)

    /** The times of the day shown and the model's heights at them, in metres. */
    val curveRef = AtomicReference<Pair<LongArray, DoubleArray>?>(null)

    /** Sunrise and sunset of the day shown, either null when it doesn't happen. */
    val sunRef = AtomicReference<Pair<Long?, Long?>?>(null)

    private val offsetRef = AtomicReference(0.0)
    private val scaleRef = AtomicReference<ScaleValues?>(null)

    /** The time touched; null shows now. */
    private val selectedRef = AtomicReference<Long?>(null)

    private val oneDp by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics) }
    private val whitePaint by lazy { createWhitePaint(this) }
    private val scalePaint by lazy { createScalePaint(this) }
    private val greenStrokePaint by lazy { createGreenStrokePaint(this) }
    private val strokePaint by lazy { createStrokePaint(this) }
    private val translucentPaint by lazy { createTranslucentPaint(this) }

    /** Loads the heights of the day that date falls in, every 10 minutes from midnight to midnight. */
    suspend fun loadTideData(imp: TidesIMPL, date: Date) {
        val calendar = GregorianCalendar()
        calendar.time = date
        AppUtils.clearTime(calendar)
        val start = calendar.timeInMillis
        val times = LongArray(STEPS + 1) { start + it * STEP_MILLIS }
        val heights = imp.heights(times)
        tidesRef.set(imp)
        curveRef.set(times to heights)
        selectedRef.set(null)
        refreshRange(datumIndex.get() ?: 0)
    }

    /** Takes the offset of datum from the model and fits the scale to the day's heights above it. */
    fun refreshRange(datum: Int) {
        val offset = tidesRef.get()?.datum(datum) ?: 0.0
        offsetRef.set(offset)
        val heights = curveRef.get()?.second
        if (heights != null && heights.isNotEmpty()) {
            val lengthUnit = unit.get()
            scaleRef.set(
                ChartUtils.buildScale(
                    lengthUnit.unitValue(heights.min() + offset),
                    lengthUnit.unitValue(heights.max() + offset),
                    LEVELS,
                    1
                )
            )
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val (times, heights) = curveRef.get() ?: return
        val scale = scaleRef.get() ?: return
        if (times.size < 2 || heights.size != times.size) return
        val lengthUnit = unit.get()
        val offset = offsetRef.get()
        val labels = scale.values.map { lengthUnit.display(context, it) }
        val textHeight = scalePaint.textBounds("0:").height().toFloat()
        val labelWidth = labels.maxOf { scalePaint.measureText(it) }
        val sunBand = textHeight * 4f
        chartRect.set(
            paddingLeft + labelWidth + oneDp * 6f,
            paddingTop + sunBand + textHeight * 3f,
            width - paddingRight - oneDp * 16f,
            height - paddingBottom - textHeight * 2f - oneDp * 6f
        )
        if (chartRect.width() <= 0f || chartRect.height() <= 0f) return
        val start = times.first()
        val end = times.last()
        val timeToX = { time: Long -> chartRect.left + (time - start).toFloat() / (end - start) * chartRect.width() }
        val top = scale.values.first()
        val bottom = scale.values.last()
        val heightToY = { metres: Double ->
            val value = lengthUnit.unitValue(metres + offset)
            (chartRect.top + (top - value) / (top - bottom) * chartRect.height()).toFloat()
        }

        // Grid and scale: one dashed line per label, the first at the top.
        labels.forEachIndexed { i, label ->
            val y = chartRect.top + chartRect.height() * i / (labels.size - 1).coerceAtLeast(1)
            canvas.drawLine(chartRect.left, y, chartRect.right, y, translucentPaint)
            canvas.drawText(label, chartRect.left - oneDp * 4f, y + textHeight / 2f, scalePaint)
        }
        scalePaint.textAlign = Paint.Align.CENTER
        for (hour in 0..24 step 4) {
            val x = chartRect.left + chartRect.width() * hour / 24f
            canvas.drawText(formatHourMinute(hour, 0), x, chartRect.bottom + textHeight + oneDp * 6f, scalePaint)
        }
        scalePaint.textAlign = Paint.Align.RIGHT

        // The curve, its fill, and the part already past dimmed.
        val path = Path()
        times.forEachIndexed { i, time -> path.addPoint(timeToX(time), heightToY(heights[i])) }
        canvas.drawGradientFill(
            path, chartRect, chartRect.top, chartRect.bottom,
            intArrayOf(Color.parseColor("#66349CF5"), Color.parseColor("#00349CF5")), strokePaint
        )
        canvas.drawPath(path, strokePaint)
        val now = System.currentTimeMillis()
        if (now > start) {
            val save = canvas.save()
            canvas.clipRect(chartRect.left, chartRect.top, timeToX(now.coerceAtMost(end)), chartRect.bottom)
            canvas.drawColor(Color.parseColor("#1A000000"))
            canvas.restoreToCount(save)
        }

        // Highs above their dot, lows below.
        val radius = oneDp * 3.5f
        extremes(times, heights).forEach { (time, metres, state) ->
            val x = timeToX(time)
            val y = heightToY(metres)
            canvas.drawCircle(x, y, radius, whitePaint)
            val calendar = GregorianCalendar().apply { timeInMillis = time }
            val text = formatHourMinute(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE]) +
                " " + lengthUnit.display(context, TideMath.round(lengthUnit.unitValue(metres + offset)))
            val textY = if (state > 0) y - radius * 2f else y + radius * 2f + textHeight
            canvas.drawText(text, x.coerceIn(chartRect.left, chartRect.right), textY, whitePaint)
        }

        // Sunrise and sunset above the plot.
        sunRef.get()?.let { (rise, dive) ->
            val range = start..end
            rise?.takeIf { it in range }?.let {
                drawTimeLabel(canvas, R.drawable.ic_tide_sun_rise, timeToX(it), paddingTop.toFloat(), paddingTop + sunBand, it - start)
            }
            dive?.takeIf { it in range }?.let {
                drawTimeLabel(canvas, R.drawable.ic_tide_sun_dive, timeToX(it), paddingTop.toFloat(), paddingTop + sunBand, it - start)
            }
        }

        // The selected time (now until touched): a line, a dot on the curve and its height.
        val selected = (selectedRef.get() ?: now).takeIf { it in start..end } ?: return
        val index = ((selected - start) / STEP_MILLIS).toInt().coerceIn(0, times.size - 2)
        val fraction = (selected - times[index]).toDouble() / (times[index + 1] - times[index])
        val metres = heights[index] + (heights[index + 1] - heights[index]) * fraction
        val x = timeToX(selected)
        val y = heightToY(metres)
        drawGradientLine(this, canvas, x, chartRect.bottom, x, chartRect.top - textHeight * 2f)
        canvas.drawCircle(x, y, radius * 1.5f, greenStrokePaint)
        whitePaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            lengthUnit.display(context, TideMath.round(lengthUnit.unitValue(metres + offset))),
            x.coerceIn(chartRect.left, chartRect.right), chartRect.top - textHeight * 2.5f, whitePaint
        )
    }

    /**
     * A sun event: its icon at x between top and bottom, and under it the time, offset milliseconds
     * after midnight of the day shown.
     */
    fun drawTimeLabel(canvas: Canvas, iconRes: Int, x: Float, top: Float, bottom: Float, offset: Long) {
        val minutes = (offset / 60_000L).toInt()
        val text = formatHourMinute(minutes / 60, minutes % 60)
        val textHeight = whitePaint.textBounds(text).height()
        val size = (bottom - top - textHeight - oneDp * 2f).coerceAtLeast(0f)
        context.getDrawable(iconRes)?.let {
            it.setBounds((x - size / 2f).toInt(), top.toInt(), (x + size / 2f).toInt(), (top + size).toInt())
            it.draw(canvas)
        }
        whitePaint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, x, bottom, whitePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val times = curveRef.get()?.first
        if (times == null || chartRect.width() <= 0f) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val fraction = ((event.x - chartRect.left) / chartRect.width()).coerceIn(0f, 1f)
                selectedRef.set(times.first() + ((times.last() - times.first()) * fraction).toLong())
                postInvalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    companion object {
        private const val LEVELS = 5
        private const val STEPS = 144
        private const val STEP_MILLIS = 600_000L

        /** 1 when the tide rises from first to second, -1 when it falls, 0 when flat or either is missing. */
        @JvmField
        val trendSign: (Double?, Double?) -> Int = { first, second ->
            if (first == null || second == null) 0 else (second - first).sign.toInt()
        }

        /**
         * The turns of the curve as (time, height, state): state 1 for a high, -1 for a low. A
         * flat step keeps the direction before it.
         */
        fun extremes(times: LongArray, heights: DoubleArray): List<Triple<Long, Double, Int>> {
            val result = ArrayList<Triple<Long, Double, Int>>()
            var last = 0
            for (i in 1 until heights.size) {
                val sign = trendSign(heights[i - 1], heights[i])
                if (sign != 0 && last != 0 && sign != last) {
                    result.add(Triple(times[i - 1], heights[i - 1], last))
                }
                if (sign != 0) last = sign
            }
            return result
        }

        private fun dp(view: TideView, value: Float) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics)

        private fun sp(view: TideView, value: Float) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, view.resources.displayMetrics)

        /** Labels of the highs, lows, sun events and the selected height. */
        @JvmStatic
        fun createWhitePaint(view: TideView): Paint = Paint().apply {
            color = Color.WHITE
            textSize = sp(view, 11f)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        /** Labels of the axes. */
        @JvmStatic
        fun createScalePaint(view: TideView): Paint = Paint().apply {
            color = Color.parseColor("#99FFFFFF")
            textSize = sp(view, 11f)
            textAlign = Paint.Align.RIGHT
            isAntiAlias = true
        }

        /** The ring of the selected height. */
        @JvmStatic
        fun createGreenStrokePaint(view: TideView): Paint = Paint().apply {
            color = Color.parseColor("#FF6EFFD1")
            style = Paint.Style.STROKE
            strokeWidth = dp(view, 2f)
            isAntiAlias = true
        }

        /** The curve. */
        @JvmStatic
        fun createStrokePaint(view: TideView): Paint = Paint().apply {
            color = Color.parseColor("#FF39A7F0")
            style = Paint.Style.STROKE
            strokeWidth = dp(view, 3f)
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

        /** The dashed grid. */
        @JvmStatic
        fun createTranslucentPaint(view: TideView): Paint = Paint().apply {
            color = Color.parseColor("#33FFFFFF")
            style = Paint.Style.STROKE
            strokeWidth = dp(view, 0.5f)
            pathEffect = DashPathEffect(floatArrayOf(dp(view, 2f), dp(view, 2f)), 0f)
            isAntiAlias = true
        }

        /** A one-dip line from (x0, y0), where it is solid, fading out towards (x1, y1). */
        @JvmStatic
        fun drawGradientLine(view: TideView, canvas: Canvas, x0: Float, y0: Float, x1: Float, y1: Float) {
            val paint = Paint().apply {
                strokeWidth = dp(view, 1f)
                isAntiAlias = true
                shader = LinearGradient(
                    x0, y0, x1, y1,
                    Color.parseColor("#FF6EFFD1"), Color.parseColor("#006EFFD1"), Shader.TileMode.CLAMP
                )
            }
            canvas.drawLine(x0, y0, x1, y1, paint)
        }
    }
}
