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
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.brivanex.R
import com.garneria.tide.network.StormSurge
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.TidesIMPL
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.ChartUtils
import unnamed.DelayHelper
import unnamed.PairLongsResolver
import unnamed.Peek
import unnamed.PostValues
import unnamed.ScaleValues
import unnamed.SunEventDrawer
import unnamed.TideDrawFunction
import unnamed.TideMath
import unnamed.TideRate
import unnamed.TideViewSupplier
import unnamed.TimeMapper
import unnamed.TopOffsetMapper
import unnamed.WeatherFormatter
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

    /** The times of the day shown (every five minutes, midnight to midnight) and the tide at them. */
    val curveRef = AtomicReference<Pair<LongArray, List<TideRate>>?>(null)

    /** The highs and lows of the day shown. */
    val peeksRef = AtomicReference<List<Peek>>(emptyList())

    /** Sunrise and sunset of the day shown, either null when it doesn't happen. */
    val sunRef = AtomicReference<Pair<Long?, Long?>?>(null)

    /** The tide now, the highs and lows and the unit and datum they are shown in; null until loaded. */
    @Volatile
    var postValues: PostValues? = null

    private val offsetRef = AtomicReference(0.0)
    private val scaleRef = AtomicReference<ScaleValues?>(null)

    /** The time touched; null shows now. */
    private val selectedRef = AtomicReference<Long?>(null)

    private val oneDp by lazy { TideViewSupplier(this, 1).invoke() as Float }
    private val timePaint by lazy { TideViewSupplier(this, 2).invoke() as Paint }
    private val translucentPaint by lazy { TideViewSupplier(this, 3).invoke() as Paint }
    private val strokePaint by lazy { TideViewSupplier(this, 4).invoke() as Paint }
    private val greenStrokePaint by lazy { TideViewSupplier(this, 5).invoke() as Paint }
    private val scalePaint by lazy { TideViewSupplier(this, 6).invoke() as Paint }
    private val whitePaint by lazy { TideViewSupplier(this, 7).invoke() as Paint }
    private val gestureDetector by lazy { TideViewSupplier(this, 8).invoke() as GestureDetector }

    /**
     * Loads the tide of the day that date falls in from the constants in tides, and the highs and
     * lows from the day before to the day after, so that the tide now has one on either side.
     * postValues then holds the tide at date. latLng (latitude, longitude) is the place; the storm
     * surge is not put on the curve.
     */
    suspend fun loadTideData(latLng: DoubleArray, tides: TidesIMPL, stormSurge: StormSurge?, date: Date) {
        val calendar = GregorianCalendar()
        calendar.time = date
        AppUtils.clearTime(calendar)
        val dayStart = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val dayEnd = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, -2)
        val from = calendar.timeInMillis
        val to = dayEnd + (dayEnd - dayStart)
        val times = LongArray(((to - from) / STEP_MILLIS).toInt() + 1) { from + it * STEP_MILLIS }
        val (rates, peeks) = withContext(Dispatchers.Default) { PairLongsResolver.resolve(tides.all(times), times) }
        val first = times.indexOfFirst { it >= dayStart }
        val last = times.indexOfLast { it <= dayEnd }
        val dayTimes = times.copyOfRange(first, last + 1)
        val dayRates = rates.subList(first, last + 1)
        val dayPeeks = peeks.filter { it.time in dayStart until dayEnd }
        tidesRef.set(tides)
        curveRef.set(dayTimes to dayRates)
        peeksRef.set(dayPeeks)
        selectedRef.set(null)
        val current = date.time
        postValues = PostValues(
            tideAt(times, rates, current),
            DelayHelper.index(peeks, current).second,
            ArrayList(dayPeeks),
            peeks,
            current,
            unit.get(),
            0f
        )
        refreshRange(datumIndex.get() ?: 0)
    }

    /** Takes the offset of datum from the model and fits the scale to the day's heights above it. */
    fun refreshRange(datum: Int) {
        val offset = tidesRef.get()?.datum(datum) ?: 0.0
        offsetRef.set(offset)
        val lengthUnit = unit.get()
        postValues = postValues?.copy(unit = lengthUnit, offset = lengthUnit.unitValue(offset).toFloat())
        val rates = curveRef.get()?.second
        if (!rates.isNullOrEmpty()) {
            scaleRef.set(
                ChartUtils.buildScale(
                    lengthUnit.unitValue(rates.minOf { it.height } + offset),
                    lengthUnit.unitValue(rates.maxOf { it.height } + offset),
                    LEVELS,
                    1
                )
            )
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val (times, rates) = curveRef.get() ?: return
        val scale = scaleRef.get() ?: return
        if (times.size < 2 || rates.size != times.size) return
        val lengthUnit = unit.get()
        val offset = offsetRef.get()
        val labels = scale.values.map { lengthUnit.display(context, it) }
        val textHeight = scalePaint.textBounds("0:").height().toFloat()
        val labelWidth = labels.maxOf { scalePaint.measureText(it) }
        val sunBand = oneDp * SUN_BAND_DP
        chartRect.set(
            paddingLeft + labelWidth + oneDp * 6f,
            paddingTop + sunBand + textHeight * 3f,
            width - paddingRight - oneDp * 16f,
            height - paddingBottom - textHeight * 2f - oneDp * 6f
        )
        if (chartRect.width() <= 0f || chartRect.height() <= 0f) return
        val start = times.first()
        val end = times.last()
        val timeToX = TimeMapper(chartRect.left, start, chartRect.width() / (end - start))
        val x = { time: Long -> timeToX.invoke(time) as Float }
        val top = scale.values.first()
        val bottom = scale.values.last()
        val valueToY = TopOffsetMapper(this, (chartRect.height() / (top - bottom)).toFloat(), top.toFloat(), 0)
        val y = { metres: Double -> valueToY.invoke(lengthUnit.unitValue(metres + offset)) as Float }

        // Grid and scale: one dashed line per label, the first at the top; the hours below.
        labels.forEachIndexed { i, label ->
            val lineY = chartRect.top + chartRect.height() * i / (labels.size - 1).coerceAtLeast(1)
            canvas.drawLine(chartRect.left, lineY, chartRect.right, lineY, translucentPaint)
            canvas.drawText(label, chartRect.left - oneDp * 4f, lineY + textHeight / 2f, scalePaint)
        }
        timePaint.textAlign = Paint.Align.CENTER
        for (hour in 0..24 step 4) {
            val hourX = chartRect.left + chartRect.width() * hour / 24f
            canvas.drawText(formatHourMinute(hour, 0), hourX, chartRect.bottom + textHeight + oneDp * 6f, timePaint)
        }

        // The curve, its fill, and the part already past dimmed.
        val path = Path()
        rates.forEachIndexed { i, rate -> path.addPoint(x(times[i]), y(rate.height)) }
        canvas.drawGradientFill(
            path, chartRect, chartRect.top, chartRect.bottom,
            intArrayOf(Color.parseColor("#66349CF5"), Color.parseColor("#00349CF5")), strokePaint
        )
        canvas.drawPath(path, strokePaint)
        val now = System.currentTimeMillis()
        if (now > start) {
            val save = canvas.save()
            canvas.clipRect(chartRect.left, chartRect.top, x(now.coerceAtMost(end)), chartRect.bottom)
            canvas.drawColor(Color.parseColor("#1A000000"))
            canvas.restoreToCount(save)
        }

        // Highs above their dot, lows below.
        val radius = oneDp * 3.5f
        whitePaint.textAlign = Paint.Align.CENTER
        peeksRef.get().forEach { peek ->
            val peekX = x(peek.time)
            val peekY = y(peek.height)
            canvas.drawCircle(peekX, peekY, radius, whitePaint)
            val calendar = GregorianCalendar().apply { timeInMillis = peek.time }
            val text = formatHourMinute(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE]) +
                " " + lengthUnit.display(context, TideMath.round(lengthUnit.unitValue(peek.height + offset)))
            val textY = if (peek.state > 0) peekY - radius * 2f else peekY + radius * 2f + textHeight
            canvas.drawText(text, peekX.coerceIn(chartRect.left, chartRect.right), textY, whitePaint)
        }

        // Sunrise and sunset above the plot.
        sunRef.get()?.let(SunEventDrawer(paddingTop, oneDp, start..end, timeToX, this, canvas, start))

        // The selected time (now until touched): a line, a dot on the curve and its height.
        val selected = (selectedRef.get() ?: now).takeIf { it in start..end } ?: return
        val tide = tideAt(times, rates, selected)
        val selectedX = x(selected)
        val selectedY = y(tide.height)
        TideDrawFunction(this, canvas).invoke(selectedX, chartRect.bottom, selectedX, chartRect.top - textHeight * 2f)
        canvas.drawCircle(selectedX, selectedY, radius * 1.5f, greenStrokePaint)
        whitePaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            lengthUnit.display(context, TideMath.round(lengthUnit.unitValue(tide.height + offset))),
            selectedX.coerceIn(chartRect.left, chartRect.right), chartRect.top - textHeight * 2.5f, whitePaint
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

    /** Selects the time at x on the plot of the last draw. */
    fun selectAt(x: Float) {
        val times = curveRef.get()?.first ?: return
        if (chartRect.width() <= 0f) return
        val fraction = ((x - chartRect.left) / chartRect.width()).coerceIn(0f, 1f)
        selectedRef.set(times.first() + ((times.last() - times.first()) * fraction).toLong())
        postInvalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (curveRef.get() == null || chartRect.width() <= 0f) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    companion object {
        private const val LEVELS = 5
        private const val STEP_MILLIS = TidesIMPL.IP.STEP
        private const val SUN_BAND_DP = 15f

        /** 1 when the tide rises from first to second, -1 when it falls, 0 when flat or either is missing. */
        @JvmField
        val trendSign: (Double?, Double?) -> Int = { first, second ->
            if (first == null || second == null) 0 else (second - first).sign.toInt()
        }

        /** WeatherFormatter's comparing kind: 1 when the second value is larger, else -1; 0 when either is missing. */
        @JvmField
        val valueComparator = WeatherFormatter(9)

        /**
         * The tide at time, held to the span of times: the height, rate and surge taken linearly
         * between the two entries of rates (in time order) around it, the trend of the earlier
         * one, and current speed and direction of the nearer one. Before the first entry or after
         * the last it is that entry.
         */
        @JvmStatic
        fun tideAt(times: LongArray, rates: List<TideRate>, time: Long): TideRate {
            val at = if (times.isEmpty()) time else time.coerceIn(times.first(), times.last())
            val next = rates.indexOfFirst { it.time > at }
            if (next == 0) return rates.first()
            if (next == -1) return rates.last()
            val before = rates[next - 1]
            val after = rates[next]
            val fraction = (at - before.time).toDouble() / (after.time - before.time)
            val near = if (fraction < 0.5) before else after
            val surge = if (before.stormSurge != null && after.stormSurge != null) {
                before.stormSurge + (after.stormSurge - before.stormSurge) * fraction
            } else near.stormSurge
            return TideRate(
                at,
                before.height + (after.height - before.height) * fraction,
                before.trend,
                before.rate + (after.rate - before.rate) * fraction,
                near.currentSpeed,
                near.direction,
                surge
            )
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
