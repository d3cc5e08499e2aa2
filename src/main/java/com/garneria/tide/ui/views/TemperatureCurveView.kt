/*
 * Draws a day's temperature chart. setData stores the unit, the current point, the lowest and
 * highest points and the point list in atomic references, builds vertical ticks around the
 * extremes, and requests a redraw. onDraw reads those references back and draws the frame through
 * drawFrame, which also returns the axes used to map times and values to pixels. It then strokes
 * the curve with icons along it, fills the area under it, marks the low and high points with
 * labelled circles, and highlights the span up to the current time. Values stay in their stored
 * unit and are converted to the display unit only when ticks are built or points are placed.
 */
package com.garneria.tide.ui.views

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import com.garneria.tide.utils.TemperatureUnit
import com.brivanex.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.Coordinate
import unnamed.CurveData
import unnamed.TemperatureCurve
import unnamed.addPoint
import unnamed.applyStroke
import unnamed.drawGradientFill
import unnamed.textBounds
import unnamed.TideMath

class TemperatureCurveView(context: Context, attrs: AttributeSet?) : ChartView<TemperatureCurve>(context, attrs, 0), ChartBehavior {
    /**
     * Lowest and highest points, in that order. onDraw destructures this without a null check,
     * which works only because setData fills it before curvesRef becomes non-null.
     */
    val extremes = AtomicReference<Pair<TemperatureCurve, TemperatureCurve>>(null)
    val unit = AtomicReference<TemperatureUnit>(null)

    private val oneDp: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }

    private val oneSp: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
    }

    /**
     * The paints are built on first use because their factories read oneDp and oneSp, which need
     * the view's resources.
     */
    private val curvePaint: Paint by lazy { createCurvePaint(this) }

    private val peekInnerPaint: Paint by lazy { createPeekInnerPaint(this) }

    private val peekOuterPaint: Paint by lazy { createPeekOuterPaint(this) }

    private val peekTextPaint: Paint by lazy { createPeekTextPaint(this) }

    fun setData(data: CurveData) {
        val date = data.date
        val nowCurve = data.nowCurve
        val (lowestCurve, highestCurve) = data.lowestCurve to data.highestCurve
        val curves = data.curves
        val dataUnit = data.unit
        setCurrentDate(date)
        // The unit is stored before it is read back a few lines below, so the ticks are built in
        // the new unit.
        unit.set(dataUnit)
        updateNowCurve(nowCurve)
        val lowValue = lowestCurve.value
        val highValue = highestCurve.value
        val currentUnit = unit.get()
        // Extremes are converted to the display unit before padding, so a low of 18 and a high of
        // 27 that convert unchanged give a tick range of 17.5 to 27.5. valueToY in onDraw converts
        // every point the same way, so points line up with these ticks.
        val convert = TideMath::convertTemperature
        // 刻度范围在最低和最高温度之外各留出0.5
        verticalTickRef.set(
            buildTicks(
                convert(lowValue, currentUnit).toDouble() - 0.5,
                convert(highValue, currentUnit).toDouble() + 0.5,
                6
            )
        )
        extremes.set(lowestCurve to highestCurve)
        // The curves are published last, after the ticks, unit, current point and extremes,
        // because onDraw draws only when curvesRef is non-null and then reads all the others.
        // postInvalidate lets setData run off the UI thread.
        curvesRef.set(curves)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cs = curvesRef.get()
        if (cs != null) {
            // Clamped to the measured size, so a canvas larger than the view does not stretch the
            // plot.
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
            val temperatureUnit = this.unit.get()

            // 开始绘制了
            val unitLabel = "（${temperatureUnit.unit(context)}）"
            // Tick values are truncated, not rounded, so 27.9 is labelled 27°.
            val tickLabels = ticks.map { "${it.toInt()}°" }
            val axes: Coordinate = drawFrame(
                canvas, wContainer, hContainer, toLeft.toFloat(), toTop.toFloat(),
                unitLabel, tickLabels, horizonTimeTicks
            )
            val scale = axes.verticalPerPixel
            val (startX, endX) = axes.horizontals.first() to axes.horizontals.last()
            val innerWidth = endX - startX
            val timeToX: (Long) -> Float = { time -> axes.interpolateHorizontal(time, range) }
            val (bottomY, topY) = axes.verticals.first() to axes.verticals.last()
            val valueToY: (Double) -> Float = { value ->
                axes.interpolateVertical(ticks, TideMath.convertTemperature(value, temperatureUnit))
            }
            // 曲线
            val path = Path()
            // One day is 24 whole hours, so the width is split into 23 slots. With an innerWidth
            // of 230 px a slot is 10 px and the radius is 7.5 px, giving 15 px icons.
            val iconRadius =
                innerWidth / (1.toDuration(DurationUnit.DAYS).inWholeHours - 1L) * CURVE_PERCENT_ICON_SIZE

            // Each icon fills a square of side 2 × iconRadius that starts at the point's x and is
            // centred on axes.unitY, so all icons sit on one row rather than on the curve.
            fun drawIcon(x: Float, point: TemperatureCurve) {
                val centerY = axes.unitY
                // Drawn into a bitmap on every draw and recycled right after use unless it is the
                // drawable's own bitmap, so no created bitmap outlives a frame (the icons may be
                // vector or shape drawables, which BitmapFactory can't decode).
                val drawable = context.getDrawable(point.icon)!!
                val bitmap = drawable.toBitmap()
                canvas.drawBitmap(
                    bitmap,
                    null,
                    RectF(x, centerY - iconRadius, 2f * iconRadius + x, centerY + iconRadius),
                    curvePaint
                )
                if (bitmap !== (drawable as? BitmapDrawable)?.bitmap) bitmap.recycle()
            }

            // 相邻两点间隔不超过一小时时，图标隔一个点画一次
            var drawIconNext = true
            // inWholeHours truncates, so an icon is drawn after the previous point only when the
            // gap is at least two whole hours. With hourly points the icons fall on points 0, 2, 4
            // and so on, because a skipped point sets drawIconNext and forces the next one. With
            // three-hour gaps every point gets an icon.
            cs.forEachIndexed { index, item ->
                val point = item as TemperatureCurve
                val x = timeToX(point.time)
                path.addPoint(x, valueToY(point.value))
                if (drawIconNext) {
                    drawIcon(x, point)
                    drawIconNext = false
                } else {
                    val previous = cs.getOrNull(index - 1) as TemperatureCurve?
                    val shouldDraw = if (previous != null) {
                        (point.time - previous.time).toDuration(DurationUnit.MILLISECONDS).inWholeHours > 1L
                    } else {
                        true
                    }
                    if (shouldDraw) {
                        drawIcon(x, point)
                    }
                    drawIconNext = !shouldDraw
                }
            }
            // The stroke goes down before the fill and the markers, so those are painted over it.
            canvas.drawPath(path, curvePaint)
            // 最高和最低时的标点
            val outerRadius = 6f * scale
            val innerRadius = 4f * scale

            // Draws the outer ring, then the inner dot, then the label above the ring, raised by
            // LABEL_OFFSET_Y times scale.
            fun drawPeek(point: TemperatureCurve, label: String) {
                var x = timeToX(point.time)
                val y = valueToY(point.value)
                canvas.drawCircle(x, y, outerRadius, peekOuterPaint)
                canvas.drawCircle(x, y, innerRadius, peekInnerPaint)
                val rect = peekTextPaint.textBounds(label)
                peekTextPaint.textAlign = Paint.Align.CENTER
                // When x plus the label bounds' centre passes the drawable width, the label is
                // right-aligned at drawWidth instead, so it does not run off the edge.
                if (rect.centerX() + x > drawWidth) {
                    peekTextPaint.textAlign = Paint.Align.RIGHT
                    x = drawWidth.toFloat()
                }
                canvas.drawText(label, x, y - outerRadius - LABEL_OFFSET_Y * scale, peekTextPaint)
                // Reset to centre because the same paint serves both the low label and the high
                // label.
                peekTextPaint.textAlign = Paint.Align.CENTER
            }

            val (lowest, highest) = extremes.get()
            // The fill runs from the highest point's y down to the bottom axis, inside a rectangle
            // the size of the content area placed at the canvas origin.
            canvas.drawGradientFill(
                path,
                RectF(0f, 0f, wContainer, hContainer),
                valueToY(highest.value),
                bottomY,
                intArrayOf(
                    Color.parseColor("#CCFF8426"),
                    Color.parseColor("#63FF8426"),
                    Color.parseColor("#26FFD919")
                ),
                curvePaint
            )
            drawPeek(lowest, context.getString(R.string.low))
            drawPeek(highest, context.getString(R.string.high))
            // 当前时间线
            val nowCurve = nowCurveRef.get() as TemperatureCurve
            // The highlight spans from the left axis to the current time's x.
            drawHighlight(canvas, RectF(startX, topY, timeToX(nowCurve.time), hContainer))
            // 当前时刻标点
            canvas.drawCircle(timeToX(nowCurve.time), valueToY(nowCurve.value), innerRadius, peekOuterPaint)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE: Int = 0

        /**
         * Fraction of one hourly slot's width used as the icon radius.
         */
        private const val CURVE_PERCENT_ICON_SIZE = 0.75f

        /**
         * Size in sp, multiplied by oneSp; at a scaled density of 2 the label text is 22 px.
         */
        private const val TEXT_PAINT_TEXT_SIZE = 11f

        private const val LABEL_OFFSET_Y = 5f

        private const val STROKE_WIDTH_IN_DP = 2f

        @JvmStatic
        fun createPeekOuterPaint(view: TemperatureCurveView): Paint {
            return Paint().apply {
                color = Color.parseColor("#FFFF8426")
                applyStroke(view.oneDp, STROKE_WIDTH_IN_DP, this, true)
                style = Paint.Style.FILL
            }
        }

        @JvmStatic
        fun createPeekTextPaint(view: TemperatureCurveView): Paint {
            return Paint().apply {
                color = Color.parseColor("#99FFFFFF")
                textSize = view.oneSp * TEXT_PAINT_TEXT_SIZE
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
        }

        @JvmStatic
        fun createPeekInnerPaint(view: TemperatureCurveView): Paint {
            return Paint().apply {
                color = Color.WHITE
                applyStroke(view.oneDp, STROKE_WIDTH_IN_DP, this, true)
                style = Paint.Style.FILL
            }
        }

        @JvmStatic
        fun createCurvePaint(view: TemperatureCurveView): Paint {
            return Paint().apply {
                color = Color.parseColor("#FFFF8426")
                applyStroke(view.oneDp, STROKE_WIDTH_IN_DP, this, true)
                style = Paint.Style.STROKE
            }
        }
    }
}
