/*
 * Draws a tide chart into a new ARGB bitmap. It draws the sampled curve, then redraws the part
 * from now onward in a brighter color, and adds a gradient fill beneath. Each extremum gets a dot
 * with time and height labels, and the current moment gets its own dot. Time maps linearly to x
 * across the span of the time array, and height maps to y between the lowest and highest of the
 * end samples and extrema. The constructor holds all input, so renderBitmap can be called
 * repeatedly with different sizes.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.graphics.toColorInt
import com.garneria.tide.ui.views.TideView
import com.garneria.tide.utils.LengthUnit
import com.brivanex.R
import java.util.GregorianCalendar

class TideCurveRenderer(
    val context: Context,
    val curveData: Pair<Pair<List<TideRate>, List<Peek>>, LongArray>,
    val datum: Double,
    val nowMillis: Long,
    val lengthUnit: LengthUnit
) {

    /**
     * Read from resources on first use; scales stroke widths and the dot radius.
     */
    private val strokeScale by lazy { context.resources.getFloat(R.dimen.widget_small_stroke_width_scale) }

    /**
     * Read on first use; multiplies the base text size.
     */
    private val textScale by lazy { context.resources.getFloat(R.dimen.widget_small_text_scale) }

    fun renderBitmap(width: Int, height: Int, extraTopSpace: Boolean): Bitmap {
        val drawWidth = width.toFloat()
        val drawHeight = height.toFloat()
        val bt = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bt)
        val g = context.resources.getDimension(R.dimen.widget_round)

        val roundPath = Path().apply {
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the bottom corners are rounded.
            addRoundRect(
                RectF(0f, 0f, drawWidth, drawHeight),
                floatArrayOf(0f, 0f, 0f, 0f, g, g, g, g),
                Path.Direction.CW
            )
        }
        canvas.clipPath(roundPath)

        val allTides = curveData.first.first
        val extrema = curveData.first.second
        // The first and last entries of the time array bound the x axis; for example, a 300 px
        // width over a 24 hour span gives 12.5 px per hour.
        val muTime = curveData.second.first()
        val scaleTime = drawWidth / (curveData.second.last() - curveData.second.first())

        // The vertical range comes only from the two end samples and the extrema; first(), min()
        // and max() throw on empty input.
        val originHeightList =
            listOf(allTides.first().height, allTides.last().height) + extrema.map { it.height }
        val min = originHeightList.min()
        val max = originHeightList.max()


        val paint = UnitFormatter.createPaint(true).apply {
            this.strokeWidth = strokeScale * 3f
            style = Paint.Style.STROKE
            color = "#FF39A7F0".toColorInt()
        }
        val textPaint = Paint().apply {
            isAntiAlias = true
            isFakeBoldText = true
            this.textSize = textScale * 10f
            color = "#99FFFFFF".toColorInt()
            textAlign = Paint.Align.CENTER
        }

        val textHeight = textPaint.textBounds("f").height()
        // Worked example with drawHeight 200, textHeight 10 and no extra space: the plot height is
        // 90 and the top margin 20, so the minimum lands at y 110 and the maximum at y 20.
        val height = drawHeight * 0.6 - 3 * textHeight
        val extrasHeight = if (extraTopSpace) {
            2.8f * textHeight
        } else {
            2.0f * textHeight
        }
        val extrasHeightPoint = extrasHeight + height
        val heightScale = height / (max - min)

        val save = canvas.save()
        try {

            val curvePath = Path()
            val oldPath = Path()
            // Every sample goes into the full curve; only samples at or after nowMillis also go
            // into oldPath, which is drawn over it afterwards.
            for (tide in allTides) {
                val y =
                    (extrasHeightPoint - (tide.height - min) * heightScale).toFloat()
                val x = (tide.time - muTime) * scaleTime + 0
                curvePath.addPoint(x, y)

                if (tide.time >= nowMillis) {
                    oldPath.addPoint(x, y)
                }
            }
            paint.color = "#FF6989AD".toColorInt()
            canvas.drawPath(curvePath, paint)


            paint.color = "#FF349CF5".toColorInt()
            canvas.drawPath(oldPath, paint)



            // The fill area runs from the top margin down to the bitmap bottom, under the full
            // curve.
            val rect = RectF(0f, extrasHeight, drawWidth, drawHeight)
            canvas.drawGradientFill(
                path = curvePath,
                rect = rect,
                top = extrasHeight,
                fillHeight = drawHeight,
                colors = intArrayOf("#66349CF5".toColorInt(), "#22349CF5".toColorInt()),
                paint = paint
            )


            // The same paint was used for the strokes, so the switch to filled dots must come
            // after the curves are drawn.
            paint.style = Paint.Style.FILL
            val maxOrMinR = 3.5f * strokeScale
            val drawEmptyT = DotDrawer(paint, canvas, maxOrMinR)
            val cal = GregorianCalendar()
            for (extremum in extrema) {
                val y =
                    (extrasHeightPoint - (extremum.height - min) * heightScale).toFloat()
                val x = (extremum.time - muTime) * scaleTime + 0
                drawEmptyT(x, y, false)


                // The time of day is the offset from cal after clearTime; for example, 19,800,000
                // ms gives 5 h 30 min.
                cal.timeInMillis = extremum.time
                cal.clearTime()


                val time = (extremum.time - cal.timeInMillis).let { formatHourMinute((it / 3_600_000L).toInt(), (it / 60_000L % 60).toInt()) }
                // The label height adds datum before unit conversion and formatting.
                val height =
                    lengthUnit.display(
                        context, CurvePathHelper.formatHeight(lengthUnit.unitValue(extremum.height + datum))
                    )

                val text = "$time $height"
                textPaint.textBounds(text).width()

                textPaint.color = Color.WHITE
                // The time is drawn in white, two radii above the dot; the height goes below, a
                // further textHeight down because drawText positions text by its baseline.
                canvas.drawText(
                    time,
                    x,
                    y - 2 * maxOrMinR,
                    textPaint
                )

                textPaint.color = "#99FFFFFF".toColorInt()
                canvas.drawText(
                    height,
                    x,
                    y + 2 * maxOrMinR + textHeight,
                    textPaint
                )
            }


            // The current point comes from tideAt, given a two-second window around now and the
            // full sample list. It is then plotted with the same mapping and a true flag.
            val now = TideView.tideAt(
                longArrayOf(nowMillis - 1000L, nowMillis + 1000L),
                curveData.first.first,
                nowMillis
            )
            val y = (extrasHeightPoint - (now.height - min) * heightScale).toFloat()
            val x = (now.time - muTime) * scaleTime + 0
            drawEmptyT(x, y, true)

        } finally {
            // Restores the saved canvas state even if drawing throws.
            canvas.restoreToCount(save)
        }

        return bt
    }
}
