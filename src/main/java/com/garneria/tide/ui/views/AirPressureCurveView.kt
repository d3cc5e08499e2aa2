/*
 * Renders a day of air-pressure readings as a purple line chart with a gradient fill, trend icons
 * and a marker for the current reading. setCurveData stores the unit, current point, date, tick
 * values, raw min/max range and curve in shared atomic references, then posts an invalidate.
 * onDraw reads those references back on the draw pass and returns early until a curve has been
 * set. Pressures are converted to the chosen unit before they are placed on the vertical ticks.
 * Paints and dp/sp sizes are built lazily on first use.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.garneria.tide.utils.AirPressureUnit
import com.brivanex.R
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.Lazy
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.AirPressureCurveSupplier
import unnamed.ChartBehavior
import unnamed.ChartView
import unnamed.Coordinate
import unnamed.CurveParams5
import unnamed.CurvePoint
import unnamed.addPoint
import unnamed.applyStroke
import unnamed.drawGradientFill

class AirPressureCurveView constructor(
    context: Context, attrs: AttributeSet?
) : ChartView<CurvePoint>(context, attrs, 0), ChartBehavior {
    /**
     * Set first in setCurveData and read there through `!!` right after, so a CurveParams5 with a
     * null unit throws at that point; onDraw converts every plotted value with it.
     */
    private val unitRef: AtomicReference<AirPressureUnit?> = AtomicReference(null)
    /**
     * Holds min and max before unit conversion; onDraw converts max again and passes its y to
     * drawGradientFill.
     */
    private val valueRangeRef: AtomicReference<Pair<Double, Double>?> = AtomicReference(null)

    /**
     * Each lazy asks AirPressureCurveSupplier with its own selector, 0 to 3, for its value, so
     * nothing is built until the delegating property below is first read.
     */
    @Suppress("UNCHECKED_CAST")
    private val oneDpLazy: Lazy<Float> =
        lazy(AirPressureCurveSupplier(this, 0) as () -> Float)
    @Suppress("UNCHECKED_CAST")
    private val oneSpLazy: Lazy<Float> =
        lazy(AirPressureCurveSupplier(this, 1) as () -> Float)
    @Suppress("UNCHECKED_CAST")
    private val curvePaintLazy: Lazy<Paint> =
        lazy<Paint>(AirPressureCurveSupplier(this, 2) as () -> Paint)
    @Suppress("UNCHECKED_CAST")
    private val peekOuterPaintLazy: Lazy<Paint> =
        lazy<Paint>(AirPressureCurveSupplier(this, 3) as () -> Paint)

    private val curvePaint: Paint by curvePaintLazy
    private val oneDp: Float by oneDpLazy
    private val oneSp: Float by oneSpLazy
    private val peekOuterPaint: Paint by peekOuterPaintLazy

    override val horizonTimeTicks: ArrayList<String>
        get() = super<ChartBehavior>.horizonTimeTicks

    /**
     * The unit must be stored before the ticks are built from it. The curve is set last, and
     * onDraw returns while curvesRef is null, so the first draw starts only after ticks and range
     * exist.
     */
    fun setCurveData(r: CurveParams5) {
        val date: Date = r.date
        val current: CurvePoint = r.current
        val min: Double = r.min
        val max: Double = r.max
        val airPressures: ArrayList<CurvePoint> = r.airPressures
        val unit = r.unit
        unitRef.set(unit)
        updateNowCurve(current)
        setCurrentDate(date)
        val valueRef = unitRef.get()!!
        // Widens the converted range by 0.5 on each side and asks for 6 ticks; e.g. min 1008.2 and
        // max 1015.6, with a unit whose unitValue leaves numbers unchanged, give 1007.7 to 1016.1.
        val ticks = buildTicks(
            valueRef.unitValue(min) - 0.5,
            valueRef.unitValue(max) + 0.5,
            6
        )
        valueRangeRef.set(min to max)
        verticalTickRef.set(ticks)
        curvesRef.set(airPressures)
        postInvalidate()
    }

    public override fun onDraw(
        canvas: Canvas
    ) {
        super.onDraw(canvas)

        val curve = curvesRef.get() ?: return
        // Clamps the canvas size to the measured size, then removes padding; e.g. 1080 wide with
        // 40 padding on each side gives a chart width of 1000.
        val width = canvas.width.coerceIn(0, measuredWidth)
        val height = canvas.height.coerceIn(0, measuredHeight)
        val topPadding = paddingTop
        val leftPadding = paddingLeft
        val x = width - paddingRight
        val y = height - paddingBottom
        val chartWidth = (x - leftPadding).toFloat()
        val chartHeight = (y - topPadding).toFloat()

        val verticalTicks = verticalTickRef.get()
        val timeRange = timeRangeRef.get()
        val airPressureUnit = unitRef.get()

        // Tick labels are truncated to whole numbers, so 1013.7 shows as 1013.
        val ga = drawFrame(
            canvas = canvas,
            realCanvasWidth = chartWidth,
            realCanvasHeight = chartHeight,
            leftPadding = leftPadding.toFloat(),
            topPadding = topPadding.toFloat(),
            leftText = "（${airPressureUnit?.unit(context)}）",
            yTicks = verticalTicks.map { it.toInt().toString() } as ArrayList<String?>,
            xTicks = horizonTimeTicks
        )

        val horizon = ga.horizontals
        val fm3 = horizon.first().toFloat()
        val fm4 = horizon.last().toFloat()

        val vertical = ga.verticals
        val fXRef1 = vertical.first().toFloat()
        val fXRef2 = vertical.last().toFloat()

        // Maps a pressure in hPa to its y: converted to the unit first, then placed on the ticks.
        val radiationFunction = { value: Double ->
            ga.interpolateVertical(verticalTicks, airPressureUnit!!.unitValue(value))
        }
        val axisUnit: Float = ga.verticalPerPixel

        val path = Path()
        // Icon half-size is three quarters of the horizontal span split into 23 hourly steps; e.g.
        // a 230 px span gives 10 px per step and a 7.5 px half-size, so each icon is 15 px square.
        val angelTap = ((fm4 - fm3) / (24.hours.inWholeHours - 1L)) * 0.75f
        // 首个点必画趋势图标；未画图标的点之后的点必画；与前一点相隔超过一小时的点也画
        curve.withIndex().fold(true) { acc, iv ->
            val i = iv.index
            val ap = iv.value
            val originX = ap.time
            val adjustX = ga.interpolateHorizontal(originX, timeRange)
            // Every point joins the path, whether or not it also gets an icon.
            path.addPoint(adjustX, radiationFunction(ap.airPressure).toFloat())

            // The accumulator means "draw here". It starts true, is cleared after drawing and
            // turns true again after a skipped point, so hourly data gets icons at indexes 0, 2, 4
            // and so on.
            if (acc) {
                curve.drawTrendIcon(i, ap, ga, adjustX, angelTap, this, canvas)
                return@fold false
            }

            val prev = curve.getOrNull(i - 1)
            // inWholeHours truncates, so a 90-minute gap counts as 1 and forces no icon, while a
            // 2-hour gap does.
            val sign = prev == null
                    || (ap.time - prev.time).toDuration(DurationUnit.MILLISECONDS).inWholeHours > 1

            if (sign) {
                curve.drawTrendIcon(i, ap, ga, adjustX, angelTap, this, canvas)
            }

            !sign
        }
        canvas.drawPath(path, curvePaint)

        val valueRange = valueRangeRef.get()!!
        // Fills under the same path, bounded by the y of the raw maximum and the first vertical
        // grid position, with two purple colours that differ only in alpha.
        canvas.drawGradientFill(
            path,
            RectF(0f, 0f, chartWidth, chartHeight),
            radiationFunction(valueRange.second).toFloat(),
            fXRef1,
            intArrayOf(0xCCA353FF.toInt(), 0x26A353FF),
            curvePaint
        )

        val nowCurve = nowCurveRef.get()
        val nowPosition = ga.interpolateHorizontal(nowCurve.time, timeRange)
        // Shades from the first horizontal grid position to the x of the current reading, down to
        // the chart bottom.
        drawHighlight(canvas, RectF(fm3, fXRef2, nowPosition, chartHeight))

        // The marker comes from the current point, not from the curve, and its radius is 4 times
        // verticalPerPixel.
        canvas.drawCircle(
            ga.interpolateHorizontal(nowCurve.time, timeRange),
            radiationFunction(nowCurve.airPressure).toFloat(),
            4f * axisUnit,
            peekOuterPaint
        )
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0

        @JvmStatic
        fun List<CurvePoint>.drawTrendIcon(
            index: Int,
            airPointer: CurvePoint,
            coord: Coordinate,
            dx: Float,
            angelTap: Float,
            view: AirPressureCurveView,
            canvas: Canvas
        ) {
            // The first point has no predecessor and gets the equal icon, as does any point whose
            // value matches the one before it.
            val prev = getOrNull(index - 1)

            val res = when {
                prev == null -> R.drawable.ic_air_pressure_equal
                airPointer.airPressure > prev.airPressure -> R.drawable.ic_air_pressure_large
                airPointer.airPressure < prev.airPressure -> R.drawable.ic_air_pressure_small
                else -> R.drawable.ic_air_pressure_equal
            }

            // The icon is centred vertically on coord.unitY rather than on the point's own y, and
            // starts at dx, so it sits to the right of the point.
            val dy = coord.unitY
            // A bitmap is decoded on every call and recycled right after drawing, so none is kept
            // between frames.
            val bmp =
                BitmapFactory.decodeResource(view.resources, res)

            canvas.drawBitmap(
                bmp, null,
                RectF(
                    dx,
                    dy - angelTap,
                    dx + angelTap * 2,
                    dy + angelTap
                ),
                view.curvePaint
            )
            bmp.recycle()
        }

        /**
         * Reads view.oneDp, which forces that lazy value before this paint exists; style is set
         * after applyStroke, so the paint ends as STROKE.
         */
        @JvmStatic
        fun createCurvePaint(view: AirPressureCurveView): Paint {
            return Paint().apply {
                color = Color.parseColor("#FFA353FF")
                applyStroke(view.oneDp, 2.0f, this, true)
                style = Paint.Style.STROKE
            }
        }

        /**
         * Same stroke setup as the curve paint, but white and with FILL style.
         */
        @JvmStatic
        fun createPeekFillPaint(view: AirPressureCurveView): Paint {
            return Paint().apply {
                color = Color.WHITE
                applyStroke(view.oneDp, 2.0f, this, true)
                style = Paint.Style.FILL
            }
        }
    }
}
