/*
 * Draws a circular sun-altitude dial with a dashed outer ring, compass letters and degree labels,
 * and a disc whose upper half is light and lower half dark. When altitude lies in 0..90 it also
 * draws a needle and a glowing sun marker on the ring. onDraw first fits the dial into the padded
 * area, leaving room for the letters, and then paints everything in a fixed back-to-front order.
 * Paints are built lazily by companion helpers on first draw. pointOnCircle turns an angle,
 * measured clockwise from straight up, into a screen point for the needle, the marker and the
 * labels.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.toColorInt
import com.brivanex.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class SunAltitudeView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0) {
    /**
     * Pixels per density-independent pixel, read lazily on first use; every dp size below
     * multiplies this.
     */
    private val oneDp by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }
    /**
     * Pixels per scaled pixel, so text sizes follow the user's font scale setting.
     */
    private val oneSp by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)
    }
    /**
     * Each paint is created on first draw and reused afterwards; most creators are companion
     * extensions so they can read oneDp and oneSp.
     */
    private val outerDashPaint by lazy { createOuterDashPaint() }
    private val rimPaint by lazy { createFramePaint() }
    private val topFillPaint by lazy { createTopFillPaint() }
    private val bottomFillPaint by lazy { createBottomFillPaint() }
    private val horizonPaint by lazy { createDashPaint() }
    private val guidePaint by lazy { createHorizonPaint() }
    private val degreePaint by lazy { createLabelPaint() }
    private val directionPaint by lazy { createDirectionPaint() }
    /**
     * Built by copying directionPaint, so it inherits that paint's centre alignment and text size
     * and changes only colour and boldness.
     */
    private val northPaint by lazy { createAccentTextPaint() }
    private val horizonDotPaint by lazy { createHorizonDotPaint() }

    /**
     * Sun altitude in degrees; the needle and sun marker appear only for values from 0 to 90, and
     * null or any other value leaves just the dial. The plain setter does not invalidate the view,
     * so callers must request a redraw.
     */
    var altitude: Float? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The content box inside the padding; all layout happens inside it.
        val safeLeft = paddingLeft.toFloat()
        val safeTop = paddingTop.toFloat()
        val safeRight = (width - paddingRight).toFloat()
        val safeBottom = (height - paddingBottom).toFloat()
        val safeWidth = safeRight - safeLeft
        val safeHeight = safeBottom - safeTop

        // Nothing is drawn when the padding leaves no room.
        if (safeWidth <= 0f || safeHeight <= 0f) return

        val centerX = safeLeft + safeWidth / 2f
        val centerY = safeTop + safeHeight / 2f
        val framePadding = 2f * oneDp
        val labelGap = 8f * oneDp

        // Glyph bounds of single letters reserve space for the compass labels, even though the
        // drawn labels come from string resources.
        val northTextWidth = measureText(northPaint, "N")
        val southTextWidth = measureText(directionPaint, "S")
        val westTextWidth = measureText(directionPaint, "W")
        val eastTextWidth = measureText(directionPaint, "E")
        val northHalfHeight = northTextWidth.height() / 2f
        val southHalfHeight = southTextWidth.height() / 2f
        val westHalfWidth = westTextWidth.width() / 2f
        val eastHalfWidth = eastTextWidth.width() / 2f
        val dashDegreeGap = 8f * oneDp

        // Largest disc radius that still fits a label, an 8dp gap and the 8dp ring offset above
        // and below the centre. Example: 1dp = 1px, a 200 by 200 box, no padding, letters 10px
        // tall: 100 - (2 + 5 + 8 + 8) = 77 on each side.
        val radiusByY = minOf(
            centerY - (safeTop + framePadding + northHalfHeight + labelGap + dashDegreeGap),
            safeBottom - framePadding - southHalfHeight - labelGap - dashDegreeGap - centerY
        )
        val leftLabelLimit = safeLeft + framePadding + westHalfWidth
        val rightLabelLimit = safeRight - framePadding - eastHalfWidth
        // Same limit horizontally; in the example leftLabelLimit is 7 and 100 - (7 + 8 + 8) = 77,
        // so the disc radius is 77 and the dashed ring sits at 85.
        val radiusByX = minOf(
            centerX - (leftLabelLimit + labelGap + dashDegreeGap),
            rightLabelLimit - labelGap - dashDegreeGap - centerX
        )
        val radius = minOf(radiusByY, radiusByX)

        // Stop if the labels alone use up the box.
        if (radius <= 0f) return

        val outerRadius = dashDegreeGap + radius
        // Fractions of the disc radius where degree labels sit; the four labels nearest the
        // vertical axis (30, 150, 210, 300) use the smaller one.
        val degreeFactor = 0.78f
        val edgeLabelFactor = 0.74f
        // When the height limits the dial, W and E sit next to the dashed ring; otherwise at the padding edges.
        val sideLocked = radiusByY <= radiusByX
        // North and south labels sit a label gap beyond the dashed ring, moved back toward the
        // centre by the frame padding.
        val northLabelY = centerY - outerRadius - labelGap - northHalfHeight + framePadding
        val southLabelY = centerY + outerRadius + labelGap + southHalfHeight - framePadding
        val westLabelX = if (sideLocked) centerX - outerRadius - labelGap - westHalfWidth else leftLabelLimit
        val eastLabelX = if (sideLocked) centerX + outerRadius + labelGap + eastHalfWidth else rightLabelLimit
        val outerBounds = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
        // Square of the dashed ring, also the circle the sun marker rides on.
        val labelBounds = RectF(
            centerX - outerRadius,
            centerY - outerRadius,
            centerX + outerRadius,
            centerY + outerRadius
        )

        // Drawn back to front: dashed ring, dark full disc, light upper half, then the rim last so
        // no fill covers it.
        canvas.drawOval(labelBounds, outerDashPaint)
        canvas.drawOval(outerBounds, bottomFillPaint)
        // The upper half (above the horizon) gets its own fill.
        val topFillClip = canvas.save()
        canvas.clipRect(outerBounds.left, outerBounds.top, outerBounds.right, centerY)
        canvas.drawOval(outerBounds, topFillPaint)
        // Restoring here keeps the half-disc clip from cutting off everything drawn afterwards.
        canvas.restoreToCount(topFillClip)
        canvas.drawOval(outerBounds, rimPaint)

        // Dashed horizon across the disc, then a solid guide from the centre up to the top of the
        // disc.
        canvas.drawLine(outerBounds.left, centerY, outerBounds.right, centerY, horizonPaint)
        canvas.drawLine(centerX, outerBounds.top, centerX, centerY, guidePaint)

        // Needle from the centre to the rim; 0 points up and 90 points right. Altitude 30 ends at
        // centerX + 0.5r, centerY - 0.866r.
        altitude?.let { heightAngle ->
            if (heightAngle in 0f..90f) {
                val needleEnd = pointOnCircle(centerX, centerY, outerBounds.width() / 2f, heightAngle)
                canvas.drawLine(centerX, centerY, needleEnd.first, needleEnd.second, guidePaint)
            }
        }

        // Solid stubs extend the horizon from each side of the disc to 8dp past the dashed ring.
        canvas.drawLine(labelBounds.left - 8f * oneDp, centerY, outerBounds.left, centerY, guidePaint)
        canvas.drawLine(outerBounds.right, centerY, labelBounds.right + 8f * oneDp, centerY, guidePaint)

        val sunRadius = 3.5f * oneDp
        // Dots mark where the horizon meets the rim; the paint's shadow layer gives them a halo.
        canvas.drawCircle(outerBounds.left, centerY, sunRadius, horizonDotPaint)
        canvas.drawCircle(outerBounds.right, centerY, sunRadius, horizonDotPaint)

        // Upper-half labels, placed on the same clockwise-from-top angle scale.
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 330f, degreeFactor, "330°", degreePaint)
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 300f, edgeLabelFactor, "300°", degreePaint)
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 30f, edgeLabelFactor, "30°", degreePaint)
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 60f, degreeFactor, "60°", degreePaint)

        // Labels from 120 to 240 fall below the horizon and use a lighter copy of the label paint,
        // built anew on each draw.
        val southDegreePaint = Paint(degreePaint).apply { color = "#CCDFE5F2".toColorInt() }
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 240f, degreeFactor, "240°", southDegreePaint)
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 210f, edgeLabelFactor, "210°", southDegreePaint)
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 150f, edgeLabelFactor, "150°", southDegreePaint)
        drawDegreeLabel(canvas, outerBounds, centerX, centerY, 120f, degreeFactor, "120°", southDegreePaint)

        drawCenteredText(canvas, context.getString(R.string.compass_north), centerX, northLabelY, northPaint)
        drawCenteredText(canvas, context.getString(R.string.compass_south), centerX, southLabelY, directionPaint)
        drawCenteredText(canvas, context.getString(R.string.compass_west), westLabelX, centerY, directionPaint)
        drawCenteredText(canvas, context.getString(R.string.compass_east), eastLabelX, centerY, directionPaint)

        // Sun icon 8% of the disc diameter wide, at least 1px.
        val sunIconSize = outerBounds.width() * 0.08f
        context.getDrawable(R.drawable.ic_sun_altitude)?.let { icon ->
            val iconWidth = sunIconSize.toInt().coerceAtLeast(1)
            // Height keeps the drawable's aspect ratio, and the top is chosen so the bottom edge
            // lands 1.5dp below the horizon.
            val iconHeight = (iconWidth * icon.intrinsicHeight.toFloat() / icon.intrinsicWidth.toFloat()).roundToInt()
            val left = (centerX - iconWidth / 2f).toInt()
            val top = (centerY - iconHeight + 1.5f * oneDp).toInt()
            icon.setBounds(left, top, left + iconWidth, top + iconHeight)
            icon.draw(canvas)
        }

        // The marker rides the dashed ring at the needle's angle, so it sits just beyond the
        // needle tip.
        altitude?.takeIf { it.toDouble() in 0.0..90.0 }?.let { altitude ->
            val position = pointOnCircle(centerX, centerY, labelBounds.width() / 2f, altitude)
            val x = position.first
            val y = position.second
            // Glow radius is 5% of the ring diameter; a 170px ring gives 8.5px.
            val glowRadius = labelBounds.width() * 0.10f / 2f

            // Opaque yellow for the inner 20% of the radius fading to transparent at the edge; the
            // shader is centred on the marker, so it is rebuilt on every draw.
            val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = RadialGradient(
                    x,
                    y,
                    glowRadius,
                    intArrayOf("#FFFDE94F".toColorInt(), "#00FFE36E".toColorInt()),
                    floatArrayOf(0.2f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            canvas.drawCircle(x, y, glowRadius, glowPaint)
            // The sun drawable fills the glow's bounding square, truncated to whole pixels.
            context.getDrawable(R.drawable.ic_weather_sun)?.let { icon ->
                icon.setBounds(
                    (x - glowRadius).toInt(),
                    (y - glowRadius).toInt(),
                    (x + glowRadius).toInt(),
                    (y + glowRadius).toInt()
                )
                icon.draw(canvas)
            }
        }
    }

    companion object {
        @JvmField
        val defaultValue = 0

        private fun SunAltitudeView.createFramePaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = oneDp.toFloat()
                color = "#66FFFFFF".toColorInt()
            }
        }

        private fun SunAltitudeView.createOuterDashPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 1.25f * oneDp
                color = "#66C8CDD8".toColorInt()
                pathEffect = DashPathEffect(floatArrayOf(3f * oneDp, 3f * oneDp), 0f)
            }
        }

        /**
         * Dashed yellow stroke, used for the horizon line.
         */
        private fun SunAltitudeView.createDashPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 1.5f * oneDp
                color = "#80F5CF54".toColorInt()
                pathEffect = DashPathEffect(floatArrayOf(4f * oneDp, 4f * oneDp), 0f)
            }
        }

        /**
         * Solid white stroke, used for the vertical guide, the needle and the horizon stubs.
         */
        private fun SunAltitudeView.createHorizonPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 1.5f * oneDp
                color = "#99FFFFFF".toColorInt()
            }
        }

        private fun SunAltitudeView.createLabelPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = "#222222".toColorInt()
                textAlign = Paint.Align.CENTER
                textSize = 9f * oneSp
                isFakeBoldText = true
            }
        }

        private fun SunAltitudeView.createAccentTextPaint(): Paint {
            // Reading directionPaint here creates that lazy paint first if it does not exist yet.
            return Paint(directionPaint).apply {
                color = "#FF7657".toColorInt()
                isFakeBoldText = true
            }
        }

        private fun SunAltitudeView.createHorizonDotPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = "#FFFDE9A6".toColorInt()
                // Adds a blurred halo of 6dp radius centred on the dot.
                setShadowLayer(6f * oneDp.toFloat(), 0f, 0f, "#CCFFF2B8".toColorInt())
            }
        }

        private fun SunAltitudeView.createDirectionPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = "#F1F4FA".toColorInt()
                textAlign = Paint.Align.CENTER
                textSize = 11f * oneSp
            }
        }

        /**
         * These two fills need no density values, so they are plain companion functions.
         */
        private fun createTopFillPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = "#FFCFE4F7".toColorInt()
            }
        }

        private fun createBottomFillPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = "#FF323C52".toColorInt()
            }
        }

        // 0 degrees points straight up, angles grow clockwise.
        private fun pointOnCircle(
            centerX: Float,
            centerY: Float,
            radius: Float,
            degrees: Float
        ): Pair<Float, Float> {
            // Screen y points down, so y subtracts the cosine; 90 degrees gives (centerX + radius,
            // centerY).
            val radians = Math.toRadians(degrees.toDouble())
            val x = (sin(radians) * radius + centerX).toFloat()
            val y = (centerY - cos(radians) * radius).toFloat()
            return x to y
        }

        /**
         * Places text at the given angle on a circle whose radius is radiusFactor times half the
         * bounds' width, centred on that point.
         */
        private fun drawDegreeLabel(
            canvas: Canvas,
            bounds: RectF,
            centerX: Float,
            centerY: Float,
            degrees: Float,
            radiusFactor: Float,
            text: String,
            paint: Paint
        ) {
            val position = pointOnCircle(
                centerX = centerX,
                centerY = centerY,
                radius = bounds.width() / 2f * radiusFactor,
                degrees = degrees
            )
            drawCenteredText(canvas, text, position.first, position.second, paint)
        }

        /**
         * Horizontal centring relies on the paint's CENTER alignment; vertical centring shifts the
         * baseline by the glyph bounds' midpoint. Bounds top -8 and bottom 0 give drawY = y + 4,
         * so the glyph spans y - 4 to y + 4.
         */
        private fun drawCenteredText(
            canvas: Canvas,
            text: String,
            x: Float,
            y: Float,
            paint: Paint
        ) {
            val textBounds = measureText(paint, text)
            val drawY = y - (textBounds.top + textBounds.bottom) / 2f
            canvas.drawText(text, x, drawY, paint)
        }

        /**
         * Returns a new Rect with the glyph bounds of the text, relative to its baseline origin.
         */
        private fun measureText(
            paint: Paint,
            text: String
        ): Rect {
            return Rect().apply {
                paint.getTextBounds(text, 0, text.length, this)
            }
        }
    }
}
