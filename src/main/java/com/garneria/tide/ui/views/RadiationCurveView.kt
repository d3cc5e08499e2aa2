/*
 * Plots two series, high and low, against one vertical scale and one time axis, then marks the
 * current sample on both. It also draws sunrise and sunset-style markers below the chart. setData
 * takes a CurveParams and stores the date, the current sample, the sun times, the ticks and the
 * curves, then asks for a redraw. onDraw reads those references back on the UI thread. The paints
 * are built on first use from the display density. The companion's drawTimeMarker uses the view's
 * floatPaint and context to draw one marker per known time.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.brivanex.R
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.Coordinate
import unnamed.CurveParams
import unnamed.RadiationPoint
import unnamed.RiseDive
import unnamed.addPoint
import unnamed.applyStroke
import unnamed.drawGradientFill
import unnamed.formatHourMinute
import unnamed.textBounds

/**
 * Plots high and low on one shared vertical scale, fills under the high curve, and adds
 * optional rise and dive markers beneath the baseline.
 */
class RadiationCurveView(context: Context, attrs: AttributeSet):
    ChartView<RadiationPoint>(context, attrs, 0), ChartBehavior {

    private val oneDp by lazy { context.resources.displayMetrics.density }
    private val oneSp by lazy { context.resources.displayMetrics.scaledDensity }

    /**
     * curvePaint strokes the high path and also goes to the gradient fill; curvePaint2 strokes the
     * low path.
     */
    private val curvePaint by lazy { createCurveStrokePaint() }
    private val curvePaint2 by lazy { createCurvePaint() }

    private val peekOuterPaint by lazy { createPeekOuterPaint() }
    /**
     * Inner dot fills: the first is used at the high point and the second at the low point.
     */
    private val peekInnerPaint by lazy { createLabelPaint() }
    private val peekInnerPaint2 by lazy { createSunLabelPaint() }

    /**
     * Used only for the time text beside each sun marker. It is left-aligned, so text starts at
     * the given x.
     */
    private val floatPaint by lazy { createTickPaint() }

    /**
     * Either time inside may be null, which skips that marker. onDraw throws if the reference
     * itself was never set.
     */
    val sunTimesRef = AtomicReference<RiseDive?>()

    override val horizonTimeTicks: ArrayList<String>
        get() = super<ChartBehavior>.horizonTimeTicks

    fun setData(params: CurveParams) {
        // The four components come from CurveParams in declaration order.
        val (date, current, sunTimes, curves) = params
        setCurrentDate(date)
        sunTimesRef.set(sunTimes)
        // minOf and maxOf throw on an empty list, so curves must hold at least one sample.
        val minData = curves.minOf { kotlin.math.min(it.high, it.low) }
        val maxDataInitial = curves.maxOf { kotlin.math.max(it.high, it.low) }
        // A flat series would give ticks with no span. For example, all values of 3 become a range
        // of 3 to 4.
        val maxData = if (minData == maxDataInitial) maxDataInitial + 1 else maxDataInitial
        val dataTicks = buildTicks(minData, maxData, 5)
        updateNowCurve(current)
        verticalTickRef.set(dataTicks)
        // Curves are written after the ticks, so a draw that finds curves also finds the ticks
        // from this call.
        curvesRef.set(curves)
        // postInvalidate lets setData run off the UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no curves stored, only the base view draws.
        val list = curvesRef.get() ?: return

        val canvasWidth = canvas.width.coerceIn(0, measuredWidth)
        val canvasHeight = canvas.height.coerceIn(0, measuredHeight)
        val top = paddingTop
        val left = paddingLeft
        val right = canvasWidth - paddingRight
        val bottom = canvasHeight - paddingBottom
        val drawWidth = right - left
        val drawHeight = bottom - top
        val width = drawWidth.toFloat()
        val height = drawHeight.toFloat()

        val dataTicks: List<Number> = verticalTickRef.get()
        val timeRange: LongRange = timeRangeRef.get()

        val coordinate: Coordinate = drawFrame(
            canvas, width, height, left.toFloat(), top.toFloat(), "",
            dataTicks.map { it.toInt().toString() }, horizonTimeTicks)
        val dp = coordinate.verticalPerPixel

        val (horizontal_top, horizontal_bottom) = coordinate.verticals.run { first() to last() }
        val minHeightY = horizontal_top.toFloat()
        val maxHeightY = horizontal_bottom.toFloat()

        val (vertical_left, vertical_right) = coordinate.horizontals.run { first() to last() }
        val minDataX = vertical_left.toFloat()
        val maxDataX = vertical_right.toFloat()

        // Both series and the markers share this mapping, so equal times line up on the same x.
        val timeToX: (Long) -> Float = { time -> coordinate.interpolateHorizontal(time, timeRange) }

        val path = Path()
        val path2 = Path()
        // One pass builds both paths, so point n of each sits at the same x.
        for (sample in list) {
            val x = timeToX(sample.time)
            val y1 = coordinate.interpolateVertical(dataTicks, sample.high)
            val y2 = coordinate.interpolateVertical(dataTicks, sample.low)
            path.addPoint(x, y1)
            path2.addPoint(x, y2)
        }

        canvas.drawPath(path, curvePaint)
        canvas.drawPath(path2, curvePaint2)

        // computeBounds with exact=true measures the curve itself, not its control points. Its top
        // is the smallest y, which is the visually highest point of high.
        val heightCurveRect = RectF()
        path.computeBounds(heightCurveRect, true)

        // Only the high path gets the gradient, starting at its peak and ending at minHeightY.
        canvas.drawGradientFill(
            path,
            RectF(0F, 0F, width, height),
            heightCurveRect.top,
            minHeightY,
            intArrayOf(Color.parseColor("#804492FF"), Color.parseColor("#0D4492FF")),
            curvePaint)

        val now = nowCurveRef.get()!!
        // The highlight runs from the first x grid line to the current time, between maxHeightY
        // and minHeightY.
        super<ChartBehavior>.drawHighlight(
            canvas, RectF(minDataX, maxHeightY,
                timeToX(now.time), minHeightY))

        // The white outer disc is drawn first and is larger by its stroke width. The coloured
        // inner disc then leaves a ring: a stroke width of 3 with dp 1 gives radii 7 and 4.
        val peekRadius = peekOuterPaint.strokeWidth + dp * 4
        val innerPeekRadius = dp * 4

        val xInLine = timeToX(now.time)
        val y1InLine = coordinate.interpolateVertical(dataTicks, now.high)
        val y2InLine = coordinate.interpolateVertical(dataTicks, now.low)

        canvas.drawCircle(xInLine, y1InLine, peekRadius, peekOuterPaint)
        canvas.drawCircle(xInLine, y1InLine, innerPeekRadius, peekInnerPaint)
        oneDp
        canvas.drawCircle(xInLine, y2InLine, peekRadius, peekOuterPaint)
        canvas.drawCircle(xInLine, y2InLine, innerPeekRadius, peekInnerPaint2)

        // Needs setData to have run once; rise and dive are each optional below.
        val sunTimes = sunTimesRef.get()!!
        val sunRise = sunTimes.rise
        val sunDive = sunTimes.dive

        if (sunRise != null)
            // Both markers share the same baseline offset and size and differ only in icon and
            // time.
            drawTimeMarker(timeToX, minHeightY, dp, this, canvas, sunRise, R.drawable.ic_tide_sun_rise)

        if (sunDive != null)
            drawTimeMarker(timeToX, minHeightY, dp, this, canvas, sunDive, R.drawable.ic_tide_sun_dive)
    }

    private fun createPeekOuterPaint() = Paint().apply {
        color = Color.WHITE
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.FILL
    }

    private fun createCurveStrokePaint() = Paint().apply {
        color = Color.parseColor("#FF4492FF")
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.STROKE
    }

    private fun createCurvePaint() = Paint().apply {
        color = Color.parseColor("#FFFEBE2A")
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.STROKE
    }

    private fun createTickPaint() = Paint().apply {
        color = Color.parseColor("#99FFFFFF")
        isAntiAlias = true
        style = Paint.Style.FILL
        textSize = 10F * oneSp
        textAlign = Paint.Align.LEFT
    }

    /**
     * The fill colour matches the high curve, so its dot shows which series it marks.
     */
    private fun createLabelPaint() = Paint().apply {
        color = Color.parseColor("#FF4492FF")
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.FILL
        textSize = 12F * oneSp
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    /**
     * The fill colour matches the low curve.
     */
    private fun createSunLabelPaint() = Paint().apply {
        color = Color.parseColor("#FFFEBE2A")
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.FILL
        textSize = 12F * oneSp
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    companion object {
        const val defaultValue = 0

        // Draws the sun icon below the chart baseline with its time of day beside it.
        private fun drawTimeMarker(
            getX: (Long) -> Float,
            minHeightY: Float,
            dp: Float,
            view: RadiationCurveView,
            canvas: Canvas,
            sunTime: Long,
            imageRes: Int) {
            // Markers use the same time-to-x mapping as the curves, so a rise time lines up with
            // that moment on the plot.
            val x = getX(sunTime)
            // The icon is 15 dp tall and starts 4 dp below minHeightY, outside the plotted area.
            val sunTop = minHeightY + 4F * dp
            val sunBottom = sunTop + 15F * dp
            // Calendar.getInstance uses the device's default time zone, so the label shows local
            // clock time.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = sunTime
            val (hour, minute) = calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
            val floatText = formatHourMinute(hour, minute)
            val textHeight = view.floatPaint.textBounds(floatText).height()
            val sunImageSize = sunBottom - sunTop
            // If the drawable cannot be loaded, the icon is skipped but the time text is still
            // drawn.
            view.context.getDrawable(imageRes)?.apply {
                val center = sunImageSize / 2F
                // The icon is a square centred on x; toInt truncates each edge.
                bounds = Rect(
                    (x - center).toInt(),
                    sunTop.toInt(),
                    (x + center).toInt(),
                    (sunTop + sunImageSize).toInt())
                draw(canvas)
            }
            // The text starts at the icon's right edge. Its baseline centres it on the icon: with
            // sunTop 100, sunBottom 115 and textHeight 9, the baseline is 112, so the text spans
            // about 103 to 112.
            canvas.drawText(floatText, x + sunImageSize / 2F, (sunTop + sunBottom + textHeight) / 2F, view.floatPaint)
        }
    }
}
