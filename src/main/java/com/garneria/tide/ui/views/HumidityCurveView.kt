/*
 * Draws one humidity curve on a framed chart, fills beneath it with a gradient and marks the
 * current reading with a dot. onDraw reads all its input from references: curvesRef,
 * verticalTickRef, timeRangeRef and nowCurveRef on ChartView, plus highlightRef here. Each must be
 * set before any draw that finds curves. drawFrame paints the axes and returns a Coordinate, which
 * turns times and values into pixels for the curve, the fill, the elapsed-time highlight and the
 * dot.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import java.util.concurrent.atomic.AtomicReference
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.Coordinate
import unnamed.HumidityPoint
import unnamed.addPoint
import unnamed.applyStroke
import unnamed.drawGradientFill

class HumidityCurveView(context: Context, attrs: AttributeSet):
    ChartView<HumidityPoint>(context, attrs, 0), ChartBehavior {

    private val oneDp by lazy { context.resources.displayMetrics.density }
    private val oneSp by lazy { context.resources.displayMetrics.scaledDensity }

    /**
     * Built on first use and shared by the curve stroke and the gradient fill call.
     */
    private val curvePaint by lazy { createCurvePaint() }

    private val peekOuterPaint by lazy { createPeekOuterPaint() }

    /**
     * onDraw reads only the second value of this pair, which sets the y where the gradient fill
     * starts. Once curves are present, a draw before this is set throws.
     */
    val highlightRef = AtomicReference<Pair<Number, Number>?>()

    /**
     * The qualified super call takes the time labels from ChartBehavior's getter.
     */
    override val horizonTimeTicks: ArrayList<String>
        get() = super<ChartBehavior>.horizonTimeTicks

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until curves are set, only the base view draws; the frame and curve are skipped.
        val list = curvesRef.get() ?: return

        // Clamping to the measured size keeps the plot inside the view. For example, a 1080-wide
        // canvas in a 720-wide view with 16 padding on each side gives drawWidth 688.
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

        // The empty string is passed as the frame's label, and tick values become integer
        // percentages: 62.7 shows as "62%" because toInt truncates.
        val coordinate: Coordinate = drawFrame(
            canvas, width, height, left.toFloat(), top.toFloat(), "",
            dataTicks.map { "${it.toInt()}%" }, horizonTimeTicks)
        val dp = coordinate.verticalPerPixel

        val (horizontal_top, horizontal_bottom) = coordinate.verticals.run { first() to last() }
        val minHeightY = horizontal_top.toFloat()
        val maxHeightY = horizontal_bottom.toFloat()

        val (vertical_left, vertical_right) = coordinate.horizontals.run { first() to last() }
        val minDataX = vertical_left.toFloat()
        val maxDataX = vertical_right.toFloat()

        val path = Path()
        for (reading in list)
            path.addPoint(
                coordinate.interpolateHorizontal(reading.time, timeRange),
                coordinate.interpolateVertical(dataTicks, reading.value))

        canvas.drawPath(path, curvePaint)

        val (minHighlight, maxHighlight) = highlightRef.get()!!
        // The fill starts at the highlight's upper value, not at the curve's peak, so it stays put
        // when readings change.
        val maxHighlightY = coordinate.interpolateVertical(dataTicks, maxHighlight.toDouble())

        canvas.drawGradientFill(
            path,
            RectF(0F, 0F, width, height),
            maxHighlightY,
            minHeightY,
            intArrayOf(Color.parseColor("#804D90EB"), Color.parseColor("#0D4D90EB")),
            curvePaint)

        val now = nowCurveRef.get()!!
        // Shades from the first x grid line up to the x of the current time.
        super<ChartBehavior>.drawHighlight(canvas, RectF(minDataX, maxHeightY, coordinate.interpolateHorizontal(now.time, timeRange), height))

        // The dot radius scales with the frame's verticalPerPixel, not with oneDp.
        val innerPeekRadius = dp * 4

        canvas.drawCircle(
            coordinate.interpolateHorizontal(now.time, timeRange),
            coordinate.interpolateVertical(dataTicks, now.value),
            innerPeekRadius, peekOuterPaint)
    }

    private fun createCurvePaint() = Paint().apply {
        color = Color.parseColor("#FF4695FF")
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.STROKE
    }

    private fun createPeekOuterPaint() = Paint().apply {
        color = Color.WHITE
        applyStroke(oneDp, 2F, this, true)
        style = Paint.Style.FILL
    }

    companion object {
        const val defaultValue = 0
    }
}
