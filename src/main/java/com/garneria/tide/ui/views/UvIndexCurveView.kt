/*
 * Draws a UV index chart from the points, ticks, time range and current point held by the
 * ChartView base. onDraw draws the frame and builds one path through all points. It strokes that
 * path inside a saved layer with a radial gradient centred on the highest point, then fills below
 * it with drawGradientFill. Last, it highlights the span up to the current time and marks the
 * current point. Values are plotted as stored, with no unit conversion and an empty unit label.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.Coordinate
import unnamed.UvGradientColors
import unnamed.UvPoint
import unnamed.addPoint
import unnamed.applyStroke
import unnamed.drawGradientFill

class UvIndexCurveView(context: Context, attrs: AttributeSet?) : ChartView<UvPoint>(context, attrs, 0), ChartBehavior {
    /**
     * Only the second element, the highest point, is read in onDraw, without a null check, so it
     * has to be set before curvesRef is non-null.
     */
    val extremes = AtomicReference<Pair<UvPoint, UvPoint>>(null)

    private val oneDp: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    private val oneSp: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
    }

    private val curvePaint: Paint by lazy { createCurvePaint(this) }

    /**
     * Built by createPeekInnerPaint, so the current-time marker is a white filled circle.
     */
    private val peekOuterPaint: Paint by lazy { createPeekInnerPaint(this) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cs = curvesRef.get()
        if (cs != null) {
            val drawWidth = canvas.width.coerceIn(0, measuredWidth)
            val drawHeight = canvas.height.coerceIn(0, measuredHeight)
            val toTop = paddingTop
            val toLeft = paddingLeft
            val contentRight = drawWidth - paddingRight
            val contentBottom = drawHeight - paddingBottom
            // 上下左右占用的大小
            val wContainer = (contentRight - toLeft).toFloat()
            val hContainer = (contentBottom - toTop).toFloat()
            val ticks = verticalTickRef.get()
            val range = timeRangeRef.get()

            // 开始绘制了
            val tickLabels = ticks.map { it.toInt().toString() }
            val axes: Coordinate = drawFrame(
                canvas, wContainer, hContainer, toLeft.toFloat(), toTop.toFloat(),
                "", tickLabels, horizonTimeTicks
            )
            val scale = axes.verticalPerPixel
            val (startX, endX) = axes.horizontals.first() to axes.horizontals.last()
            val (bottomY, topY) = axes.verticals.first() to axes.verticals.last()

            // 曲线
            val path = Path()
            // Each point becomes a path vertex at its mapped time and raw value.
            cs.map { item ->
                val point = item as UvPoint
                path.addPoint(axes.interpolateHorizontal(point.time, range), axes.interpolateVertical(ticks, point.value))
            }
            val (_, highest) = extremes.get()
            val bounds = RectF(toLeft.toFloat(), toTop.toFloat(), contentRight.toFloat(), contentBottom.toFloat())
            val peakY = axes.interpolateVertical(ticks, highest.value)
            val peakX = axes.interpolateHorizontal(highest.time, range)
            val gradientColors = UvGradientColors(0)
            // 以最高点为圆心的径向渐变描绘曲线
            val paint = Paint(curvePaint)
            // The layer is limited to the content bounds and is composited with the copied paint
            // when it is restored.
            val saveLayer = canvas.saveLayer(bounds, paint)
            val dxStart = startX - peakX
            val dy = bottomY - peakY
            val dySquared = dy * dy
            val toStart = abs(sqrt(dySquared + dxStart * dxStart))
            val dxEnd = endX - peakX
            val toEnd = abs(sqrt(dxEnd * dxEnd + dySquared))
            // The radius reaches the farther bottom corner of the plot, and the last stop sits at
            // the vertical drop to the baseline. With the peak at (100, 20), a bottom of 120 and x
            // from 0 to 400, dy is 100 and the radius is about 316. The stops are then about 0,
            // 0.105, 0.211 and 0.316, and CLAMP holds the last colour beyond that.
            val lastStop = dy / max(toStart, toEnd)
            val radius = max(toStart, toEnd)
            // RadialGradient needs as many colours as stops, so this array must hold four.
            val colors = gradientColors("FF") as IntArray
            val stops = floatArrayOf(0f, 1f * lastStop / 3f, 2f * lastStop / 3f, lastStop)
            paint.shader = RadialGradient(peakX, peakY, radius, colors, stops, Shader.TileMode.CLAMP)
            canvas.drawPath(path, paint)
            canvas.restoreToCount(saveLayer)
            // The fill is drawn after the layer is restored and spans from the peak's y down to
            // the bottom axis.
            canvas.drawGradientFill(
                path, bounds, peakY, bottomY, gradientColors("80") as IntArray, curvePaint
            )

            // 当前时间线
            val nowCurve = nowCurveRef.get() as UvPoint
            // The highlight spans from the left axis to the current time's x.
            drawHighlight(canvas, RectF(startX, topY, axes.interpolateHorizontal(nowCurve.time, range), hContainer))
            // 当前时刻标点
            canvas.drawCircle(
                axes.interpolateHorizontal(nowCurve.time, range),
                axes.interpolateVertical(ticks, nowCurve.value),
                4f * scale,
                peekOuterPaint
            )
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE: Int = 0

        private const val STROKE_WIDTH_IN_DP = 2f

        private fun createPeekInnerPaint(view: UvIndexCurveView): Paint {
            return Paint().apply {
                color = Color.WHITE
                applyStroke(view.oneDp, STROKE_WIDTH_IN_DP, this, true)
                style = Paint.Style.FILL
            }
        }

        private fun createCurvePaint(view: UvIndexCurveView): Paint {
            return Paint().apply {
                color = Color.parseColor("#FF4695FF")
                applyStroke(view.oneDp, STROKE_WIDTH_IN_DP, this, true)
                style = Paint.Style.STROKE
            }
        }
    }
}
