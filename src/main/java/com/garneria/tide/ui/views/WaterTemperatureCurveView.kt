/*
 * Draws a temperature-over-time chart on the frame supplied by ChartView. setCurveData converts
 * and stores the date, unit, mode, current point, y ticks, raw range and points in atomic
 * references, then posts a redraw. onDraw reads them back to lay out the frame, map each point to
 * pixels, stroke and gradient-fill the curve, shade up to the current time and mark the current
 * reading with a dot. onDraw does nothing until the points are set, and setCurveData stores them
 * last, after the unit and range that onDraw reads with !!.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.graphics.toColorInt
import com.garneria.tide.utils.TemperatureUnit
import java.util.concurrent.atomic.AtomicReference
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.applyStroke
import unnamed.TemperatureData
import unnamed.TemperaturePoint
import unnamed.TideMath.convertTemperature
import unnamed.drawGradientFill
import unnamed.addPoint

/**
 * 水温曲线图
 */
class WaterTemperatureCurveView(context: Context, attrs: AttributeSet?) :
    ChartView<TemperaturePoint>(context, attrs, 0), ChartBehavior {

    /**
     * Raw min and max as passed in, before unit conversion, because levelFormat in onDraw converts
     * every value itself.
     */
    val temperatureRange = AtomicReference<Pair<Double, Double>?>(null)
    /**
     * Mode 1 and mode 2 each pick a fixed curve color and any other value gives white. The same
     * color, at half alpha, tints the fill.
     */
    val curveMode = AtomicReference<Int?>()
    val temperatureUnit = AtomicReference<TemperatureUnit?>(null)

    /**
     * Must be called before points can be drawn. It may run off the main thread, since it only
     * writes atomic references and calls postInvalidate.
     */
    fun setCurveData(param: TemperatureData) {
        val nowDate = param.date
        val now = param.nowPoint
        val myMin = param.min
        val myMax = param.max
        val curves = param.points
        val unit = param.unit
        val mode = param.mode

        setCurrentDate(nowDate)
        temperatureUnit.set(unit)
        curveMode.set(mode)

        // 设置画笔颜色
        curvePaint.color = when (mode) {
            1 -> "#FF3286FF".toColorInt()
            2 -> "#FF53DAFF".toColorInt()
            else -> Color.WHITE
        }

        updateNowCurve(now)

        // The tick span pads the converted extremes by half a unit on each side. For example, if
        // min and max convert to 18 and 24, buildTicks gets 17.5, 24.5 and 6.
        val targetUnit = temperatureUnit.get()!!
        val yTicks = buildTicks(
            convertTemperature(myMin, targetUnit) - 0.5,
            convertTemperature(myMax, targetUnit) + 0.5,
            TEMPERATURE_LEVELS - 1
        )

        // The range is stored unconverted, so setting it in one unit and drawing in another still
        // maps correctly.
        temperatureRange.set(myMin to myMax)
        verticalTickRef.set(yTicks)
        // Points are stored last, and onDraw returns early while they are null.
        curvesRef.set(curves)

        postInvalidate()
    }

    private val oneDp by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    private val oneSp by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
    }

    /**
     * Stroke settings are fixed here, but the color is overwritten on every setCurveData call
     * according to mode.
     */
    private val curvePaint by lazy {
        Paint().apply {
            applyStroke(oneDp, 2f, this, true)
            style = Paint.Style.STROKE
        }
    }

    private val peekOuterPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            applyStroke(oneDp, 2f, this, true)
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val allLines = curvesRef.get()
        allLines?.let {
            // Clamps to the measured size, so a canvas larger than the view does not stretch the
            // plot.
            val width = canvas.width.coerceIn(0, measuredWidth)
            val height = canvas.height.coerceIn(0, measuredHeight)
            val paddingTop = paddingTop
            val paddingLeft = paddingLeft
            val paddingRight = paddingRight
            val paddingBottom = paddingBottom

            // 取绘图区域真实大小
            val realCanvasWidth = width - paddingRight - paddingLeft
            val realCanvasHeight = height - paddingBottom - paddingTop

            val verticalTicks = verticalTickRef.get()
            val timeRange = timeRangeRef.get()
            val unit = temperatureUnit.get()!!
            val mode = curveMode.get()
            // Tick labels are truncated, not rounded, so a 17.5 tick is shown as "17°".
            val coordinate = drawFrame(
                canvas = canvas,
                realCanvasWidth = realCanvasWidth.toFloat(),
                realCanvasHeight = realCanvasHeight.toFloat(),
                leftPadding = paddingLeft.toFloat(),
                topPadding = paddingTop.toFloat(),
                leftText = "（${unit.unit(context)}）",
                yTicks = verticalTicks.map { "${it.toInt()}°" },
                xTicks = horizonTimeTicks
            )

            val unitSize = coordinate.verticalPerPixel
            val coordinateOriginX = coordinate.horizontals.first()
            val coordinateOriginY = coordinate.verticals.first()
            val coordinateEndY = coordinate.verticals.last()

            // 温度值换算成纵坐标
            val levelFormat = { value: Double ->
                val converted = convertTemperature(value, unit)
                val minTick = verticalTicks.first().toDouble()
                val maxTick = verticalTicks.last().toDouble()
                val minY = coordinate.verticals.first()
                val maxY = coordinate.verticals.last()
                (minY + (converted - minTick) / (maxTick - minTick) * (maxY - minY)).toFloat()
            }

            val points = Path()
            allLines.map { point ->
                val toX = coordinate.interpolateHorizontal(point.time, timeRange)
                // levelFormat maps a converted value linearly from the first-to-last tick span
                // onto the first-to-last vertical pixel. For example, with ticks 17..25 and
                // verticals 300..20, a value converting to 21 lands at 300 + 0.5 × (20 − 300) =
                // 160.
                val toY = levelFormat(point.value)
                points.addPoint(toX, toY)
            }
            canvas.drawPath(points, curvePaint)

            //填充following x
            val shadowOffsetFactor = unitSize * 4
            // The fill's top edge is the raw maximum run through levelFormat, and it fades towards
            // coordinateOriginY.
            val (minTemperature, maxTemperature) = temperatureRange.get()!!
            val endRect: RectF = RectF(0f, 0f, realCanvasWidth.toFloat(), realCanvasHeight.toFloat())
            // Alpha 128 gives about 50% opacity in the curve's own hue, fading to fully
            // transparent.
            val fillColor = Color.argb(128, Color.red(curvePaint.color), Color.green(curvePaint.color), Color.blue(curvePaint.color))
            canvas.drawGradientFill(
                points,
                endRect,
                levelFormat(maxTemperature).toFloat(),
                coordinateOriginY,
                intArrayOf(fillColor, Color.TRANSPARENT),
                curvePaint
            )

            //画到当前时间节点的区域
            val nowPoint = nowCurveRef.get()
            val currentNodeX = coordinate.interpolateHorizontal(nowPoint.time, timeRange)

            // Spans from the x origin to the current time's x, and from coordinateEndY down to the
            // plot height, to mark elapsed time.
            val rect = RectF(coordinateOriginX, coordinateEndY, currentNodeX, realCanvasHeight.toFloat())
            drawHighlight(canvas, rect)

            //画点
            canvas.drawCircle(coordinate.interpolateHorizontal(nowPoint.time, timeRange), levelFormat(nowPoint.value), shadowOffsetFactor, peekOuterPaint)
        }
    }

    companion object {
        /**
         * buildTicks receives one less than this value, so it is called with 6.
         */
        private const val TEMPERATURE_LEVELS = 7
    }
}
