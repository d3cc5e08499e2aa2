/*
 * Keeps sun and moon data, a time range and a time value in atomic references. On each draw it
 * passes them to the CurveDrawer's drawCurve, together with the padded width, height and
 * horizontal bounds. Nothing is drawn while data is null. Once data is set, range and time must
 * also be set, or the non-null assertions throw during the draw.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import unnamed.CurveDrawer
import unnamed.SunMoonData
import java.util.concurrent.atomic.AtomicReference
import kotlin.ranges.LongRange

class SunMoonCurveView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0), CurveDrawer {
    /**
     * Assigning these references does not redraw the view; callers must invalidate it.
     */
    val dataRef = AtomicReference<SunMoonData?>(null)
    val rangeRef = AtomicReference<LongRange?>(null)
    val timeRef = AtomicReference<Long?>(null)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawData = dataRef.get() ?: return

        // The canvas size is capped at the measured size and floored at zero.
        val height = canvas.height.coerceIn(0, measuredHeight)
        val width = canvas.width.coerceIn(0, measuredWidth)
        val top = paddingTop
        val left = paddingLeft
        val right = width - paddingRight
        val bottom = height - paddingBottom
        val viewWidth = right - left
        val viewHeight = bottom - top

        val range = rangeRef.get()!!
        val step = timeRef.get()!!

        drawCurve(
            canvas,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            drawData,
            range,
            left.toFloat(),
            right.toFloat(),
            step
        )
    }
}
