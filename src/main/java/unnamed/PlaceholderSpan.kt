/*
 * Provides a zero-width span that draws nothing and only shapes line metrics. getSize copies the
 * paint's font metrics into fmi, stretches the ascent to the span's height and marks the span laid
 * out. Until getSize runs, getWidth and getHeight return 0 and getFontMetrics cannot be used,
 * since fontMetrics is lateinit.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    private var width = 0

    private var height = 0

    private lateinit var fontMetrics: FontMetricsInt

    private var laidOut = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: FontMetricsInt?
    ): Int {
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt

        // A descent not below the ascent is rejected, so getSize returns width 0 and leaves fmi
        // untouched.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            Logger3.error("Invalid fontMetrics: line height can not be negative.")
            return 0
        }

        // The placeholder reserves no room of its own
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading

            // Ascent is negative above the baseline, so this can only raise the line. With height
            // 0 and an ascent of -20, nothing changes.
            if (fmi.ascent > -getHeight()) {
                fmi.ascent = -getHeight()
            }

            // Widens top and bottom so they cover the adjusted ascent and descent.
            fmi.top = fontMetrics.top.coerceAtMost(fmi.ascent)
            fmi.bottom = fontMetrics.bottom.coerceAtLeast(fmi.descent)
        }

        return getWidth()
    }

    fun getFontMetrics(): FontMetricsInt {
        return fontMetrics
    }

    private fun getWidth(): Int {
        if (!laidOut) {
            Logger2.info("PlaceholderSpan is not laid out yet.")
            return 0
        }
        return width
    }

    fun getHeight(): Int {
        if (!laidOut) {
            Logger2.info("PlaceholderSpan is not laid out yet.")
            return 0
        }
        return height
    }


}
