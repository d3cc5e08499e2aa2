/*
 * Draws air-quality readings as vertical bars, one per point, each coloured by the AQI level of
 * its value, inside a frame with no unit label, then shades the span up to the current time. It
 * reads the curve, ticks, time range and current point from ChartView's shared references and
 * returns early while no curve is set. One lazily created paint is shared by all bars.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import java.util.ArrayList
import kotlin.Lazy
import unnamed.AirQualityDimensionProvider
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.CurvePoint2
import unnamed.applyStroke
import unnamed.TemperatureConverter

@Suppress("UNCHECKED_CAST")
class AirQualityCurveView constructor(
    context: Context, attrs: AttributeSet?
) : ChartView<CurvePoint2>(context, attrs, 0), ChartBehavior {
    /**
     * Each lazy asks AirQualityDimensionProvider with selector 0, 1 or 2, so its value is built
     * only on first read.
     */
    private val oneDpLazy: Lazy<Float> =
        lazy<Float>(AirQualityDimensionProvider(this, 0) as () -> Float)
    private val oneSpLazy: Lazy<Float> =
        lazy<Float>(AirQualityDimensionProvider(this, 1) as () -> Float)
    private val curvePaintLazy: Lazy<Paint> =
        lazy<Paint>(AirQualityDimensionProvider(this, 2) as () -> Paint)

    private val oneDp: Float by oneDpLazy
    private val oneSp: Float by oneSpLazy
    private val curvePaint: Paint by curvePaintLazy

    override val horizonTimeTicks: ArrayList<String>
        get() = super<ChartBehavior>.horizonTimeTicks

    public override fun onDraw(
        canvas: Canvas
    ) {
        super.onDraw(canvas)
        val value = curvesRef.get() ?: return

        val width = canvas.width.coerceIn(0, measuredWidth)
        val height = canvas.height.coerceIn(0, measuredHeight)
        val topPadding = paddingTop
        val leftPadding = paddingLeft
        // Despite their letters, y holds the right edge and x the bottom edge of the drawable
        // area; e.g. 1080 wide with 40 right padding gives y = 1040.
        val y = width - paddingRight
        val x = height - paddingBottom

        val chartWidth = (y - leftPadding).toFloat()
        val chartHeight = (x - topPadding).toFloat()

        val verticalTicks = verticalTickRef.get()
        val timeRange = timeRangeRef.get()

        val am = drawFrame(
            canvas,
            chartWidth, chartHeight,
            leftPadding = leftPadding.toFloat(),
            topPadding = topPadding.toFloat(),
            leftText = "",
            yTicks = verticalTicks.map { it.toInt().toString() } as ArrayList<String?>,
            xTicks = horizonTimeTicks
        )

        val horizon = am.horizontals
        val hm3 = horizon.first().toFloat()
        val hm4 = horizon.last().toFloat()

        val vertical = am.verticals
        val vm3 = vertical.first().toFloat()
        val vm4 = vertical.last().toFloat()

        // Each bar runs from the first vertical grid position to the reading's y at the reading's
        // x; readings are placed on the ticks as given, with no unit conversion.
        value.map { it ->
            val label = it.time
            val x = am.interpolateHorizontal(label, timeRange)

            val positionY = am.interpolateVertical(verticalTicks, it.airQuality)
            // Recolours the shared paint for each bar, so it keeps the last bar's colour after
            // drawing.
            curvePaint.color = TemperatureConverter.getAqiLevel(it.airQuality).second.toInt()
            canvas.drawLine(
                x, vm3, x, positionY, curvePaint
            )
        }

        val nowCurve = nowCurveRef.get()
        val nowX = am.interpolateHorizontal(nowCurve.time, timeRange)
        // Shades from the first horizontal grid position to the x of the current time, down to the
        // chart bottom.
        drawHighlight(
            canvas,
            RectF(
                hm3,
                vm4,
                nowX,
                chartHeight
            )
        )
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0

        @JvmStatic
        fun createCurvePaint(view: AirQualityCurveView): Paint {
            return Paint().apply {
                color = Color.parseColor("#FF4695FF")
                applyStroke(view.oneDp, 3.0f, this, true)
                style = Paint.Style.STROKE
            }
        }
    }
}
