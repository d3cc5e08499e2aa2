/*
 * Plots wind speed and gust over time on the frame from ChartView. setCurveData stores the date,
 * unit, current point, y ticks, raw range and wind points in atomic references, then posts a
 * redraw. onDraw lays out the frame and builds one path for speed and one for gust. While walking
 * the points, it draws direction arrows on a fixed y line. It then fills under the speed path,
 * shades up to the current time and draws a dot at the current speed. onDraw does nothing until
 * points are set, and setCurveData stores them last, after the unit and range that onDraw reads
 * with !!.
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
import androidx.core.graphics.drawable.toBitmap
import com.garneria.tide.utils.SpeedUnit
import com.brivanex.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.Coordinate
import unnamed.CurveParams6
import unnamed.applyStroke
import unnamed.WindPoint
import unnamed.drawGradientFill
import unnamed.addPoint
import unnamed.offsetBy180

/**
 * 风曲线图
 */
class WindCurveView(context: Context, attrs: AttributeSet?) :
    ChartView<WindPoint>(context, attrs, 0), ChartBehavior {

    //curveValueRange
    val valueRange = AtomicReference<Pair<Double, Double>?>(null)
    /**
     * Both the tick computation and onDraw use this unit's unitValue to convert raw speeds.
     */
    val speedUnit = AtomicReference<SpeedUnit?>(null)

    fun setCurveData(
        param: CurveParams6
    ) {
        // 提取各个参数
        val nowDate = param.date
        val now = param.current
        val myMin = param.min
        val myMax = param.max
        val curves = param.winds
        val unit = param.unit

        // 更新基础配置
        setCurrentDate(nowDate)
        speedUnit.set(unit)
        updateNowCurve(now)

        // 计算Y轴刻度
        val targetUnit = speedUnit.get()!!
        // Pads the converted extremes by half a unit, so converted speeds of 2 and 14 give
        // buildTicks 1.5, 14.5 and WIND_LEVELS.
        val yTicks = buildTicks(
            targetUnit.unitValue(myMin) - 0.5,
            targetUnit.unitValue(myMax) + 0.5,
            WIND_LEVELS
        )

        verticalTickRef.set(yTicks)
        // The range is kept in raw units, because levelFormat converts whatever it receives.
        valueRange.set(myMin to myMax)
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
    private val curvePaint by lazy {
        Paint().apply {
            color = Color.parseColor("#FF6EFFD1")
            applyStroke(oneDp, 2f, this, true)
            style = Paint.Style.STROKE
        }
    }
    /**
     * Copies curvePaint's stroke setup and changes only the color. It strokes the gust path.
     */
    private val curvePaint2 by lazy {
        Paint(curvePaint).apply {
            color = Color.parseColor("#FF4492FF")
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
            val unit = speedUnit.get()!!
            // The blank left text leaves the unit label empty, and tick labels are truncated to
            // integers.
            val coordinate = drawFrame(
                canvas = canvas,
                realCanvasWidth = realCanvasWidth.toFloat(),
                realCanvasHeight = realCanvasHeight.toFloat(),
                leftPadding = paddingLeft.toFloat(),
                topPadding = paddingTop.toFloat(),
                leftText = " ",
                yTicks = verticalTicks.map { "${it.toInt()}" },
                xTicks = horizonTimeTicks
            )


            //最大 y和最小 y
            val coordinateOriginY = coordinate.verticals.first()
            val coordinateEndY = coordinate.verticals.last()

            // 速度值换算成纵坐标
            val levelFormat = { value: Double ->
                val converted = unit.unitValue(value)
                val minTick = verticalTicks.first().toDouble()
                val maxTick = verticalTicks.last().toDouble()
                val minY = coordinate.verticals.first()
                val maxY = coordinate.verticals.last()
                (minY + (converted - minTick) / (maxTick - minTick) * (maxY - minY)).toFloat()
            }

            // Radius of the current-speed dot, four times verticalPerPixel.
            val shadowOffsetFactor = coordinate.verticalPerPixel * 4

            val coordinateOriginX = coordinate.horizontals.first().toFloat()
            val coordinateEndX = coordinate.horizontals.last().toFloat()

            //风向箭头的size
            val arrowSize: Float =
                (coordinateEndX - coordinateOriginX) / (1.days.inWholeHours - 1) * 0.6F


            val points1 = Path()
            val points2 = Path()
            var theFirst = true
            allLines.forEachIndexed { index, point ->
                val toX = coordinate.interpolateHorizontal(point.time, timeRange)
                val toY = levelFormat(point.speed)
                val toY2 = levelFormat(point.gust)

                points1.addPoint(toX, toY)
                points2.addPoint(toX, toY2)
                if (theFirst) {
                    drawWindArrow(
                        coordinate,
                        toX,
                        arrowSize,
                        this,
                        point,
                        canvas
                    )
                    theFirst = false
                } else {
                    // 与上一个点相隔不超过 1 小时时隔一个点画一次箭头
                    val last = allLines.getOrNull(index - 1)
                    // inWholeHours truncates, so a 90-minute gap counts as 1 and is short, while
                    // exactly 2 hours counts as a long gap.
                    val longGap = if (last != null) {
                        (point.time - last.time).milliseconds.inWholeHours > 1L
                    } else {
                        true
                    }

                    if (longGap) {
                        drawWindArrow(
                            coordinate,
                            toX,
                            arrowSize,
                            this,
                            point,
                            canvas
                        )
                    }
                    // After a short gap, theFirst becomes true and the next point draws an arrow
                    // whatever its gap. After a long gap it stays false, so a following short-gap
                    // point is skipped. Hourly points 0..4 therefore get arrows at 0, 2 and 4.
                    theFirst = !longGap
                }
            }
            // Speed and gust are stroked after the arrows, so the curves sit on top of them.
            canvas.drawPath(points1, curvePaint)
            canvas.drawPath(points2, curvePaint2)

            //填充following x
            val (min, max) = valueRange.get()!!
            // Only the speed path gets a fill. Its top edge is the converted raw maximum, fading
            // towards coordinateOriginY.
            val maxY = levelFormat(max).toFloat()
            canvas.drawGradientFill(
                path = points1,
                rect = RectF(0f, 0f, realCanvasWidth.toFloat(), realCanvasHeight.toFloat()),
                top = maxY,
                fillHeight = coordinateOriginY,
                colors = intArrayOf(
                    Color.parseColor("#806EFFD1"),
                    Color.parseColor("#0D6EFFD1")
                ),
                paint = curvePaint
            )


            //画到当前时间节点的区域
            val nowPoint = nowCurveRef.get()
            val currentNodeX = coordinate.interpolateHorizontal(nowPoint.time, timeRange)
            // Covers from the x origin to the current time's x, and from coordinateEndY down to
            // the plot height, to mark elapsed time.
            val rect = RectF(coordinateOriginX, coordinateEndY, currentNodeX, realCanvasHeight.toFloat())
            drawHighlight(canvas, rect)

            //画点
            canvas.drawCircle(
                coordinate.interpolateHorizontal(nowPoint.time, timeRange),
                levelFormat(nowPoint.speed),
                shadowOffsetFactor,
                peekOuterPaint
            )
        }
    }

    companion object {
        /**
         * Passed straight to buildTicks as the tick count argument.
         */
        private const val WIND_LEVELS = 6
        /** Read by RadiationFunction's wind case when it first touches this class; holds no state. */
        const val initialState = 0
        /**
         * The arrow box starts at the point's x, spans 2 × arrowSize to the right, and is centered
         * vertically on coordinate.unitY.
         */
        private fun drawWindArrow(
            coordinate: Coordinate,
            toX: Float,
            arrowSize: Float,
            view: WindCurveView,
            point: WindPoint,
            canvas: Canvas
        ) {
            //画箭头
            val yOfTop = coordinate.unitY
            // Every arrow sits on the same y (coordinate.unitY), so the arrows form a row, and
            // only x varies per point.
            val left = toX
            val top = yOfTop - arrowSize
            val right = toX + arrowSize * 2
            val bottom = yOfTop + arrowSize
            // The drawable is loaded and turned into a bitmap on every arrow draw. If the resource
            // yields null, the arrow is skipped.
            val drawable =
                view.context.getDrawable(R.drawable.ic_weather_angle)?.toBitmap()
            drawable?.let {
                val arrowAngle = point.direction
                val rec = RectF(left, top, right, bottom)
                val save = canvas.save()
                // Rotates about the box center by offsetBy180 of the point's direction, so the
                // image turns in place rather than swinging around the canvas origin.
                canvas.rotate(
                    offsetBy180(arrowAngle),
                    rec.centerX(),
                    rec.centerY()
                )
                canvas.drawBitmap(
                    it,
                    null,
                    rec,
                    view.curvePaint
                )
                it.recycle()
                // Restoring to the saved count undoes the rotation before the next arrow or curve
                // is drawn.
                canvas.restoreToCount(save)
            }
        }
    }
}
