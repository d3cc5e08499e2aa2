/*
 * Draws seven lines through a HorizonLineDrawer at positions taken from computeFishTimes, then the
 * CurveDrawer curve in an upper band and the sun band below it. Each band is translated down the
 * canvas. Band offsets and heights use a 375-unit design height scaled to the real height. X
 * positions come from spreading the time range across the padded width. Data, range and time come
 * from atomic references; once data is set, range and time must be set too, or the draw throws.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import unnamed.CurveDrawer
import unnamed.HorizonLineDrawer
import unnamed.SunMoonData
import java.util.concurrent.atomic.AtomicReference
import kotlin.ranges.LongRange
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SunMoonFishView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0), CurveDrawer {
    val dataRef = AtomicReference<SunMoonData?>(null)
    val rangeRef = AtomicReference<LongRange?>(null)
    val timeRef = AtomicReference<Long?>(null)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawData = dataRef.get() ?: return

        val height = canvas.height.coerceIn(0, measuredHeight)
        val width = canvas.width.coerceIn(0, measuredWidth)
        val topBase = paddingTop
        val leftBase = paddingLeft
        val rightBase = width - paddingRight
        val bottomBase = height - paddingBottom
        val viewWidth = rightBase - leftBase
        val viewHeight = (bottomBase - topBase).toFloat()
        val leftBound = leftBase.toFloat()
        val rightBound = rightBase.toFloat()
        // Layout is designed for a 375-unit high view and scaled to the real height.
        val scale = viewHeight / 375f
        // At a 750px height the scale is 2: the curve band starts 72px down and is 268px tall, and
        // the sun band starts at 408px and is 314px tall. In design units 36 + 134 = 170 stays
        // above 204, and 204 + 157 = 361 stays within 375.
        val fishTopSpacing = 36f * scale
        val fishHeight = 134f * scale
        val sunBandTopSpacing = 204f * scale
        val sunBandHeight = 157f * scale
        val timeSpan = timeRef.get()!!

        val range = rangeRef.get()!!
        val rangeSpan = (range.last - range.first).toFloat()
        // Pixels per millisecond of the range; a 24-hour range over 960px gives 960 / 86,400,000.
        val scaleX = (rightBound - leftBound) / rangeSpan

        val fishData = computeFishTimes(drawData, leftBound, rightBound, scaleX)
        // Components of computeFishTimes' result and of adjusted() are used below only as line
        // positions.
        val morningDawnX = fishData.second.third
        val morningMaxX = morningDawnX.adjusted()

        val morningMaxY = morningMaxX.x
        val morningSunriseX = morningMaxX.y
        val fishBellyX = fishData.second.first
        val fishBellyY = fishBellyX.x
        val fishTailX = fishBellyX.y

        // One hour expressed in pixels; at the scale above, 3,600,000 ms becomes 40px.
        val segmentLength = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds.toFloat() * scaleX

        val lineDrawerFactory = HorizonLineDrawer(
            xRange = leftBound..rightBound,
            segmentLength = segmentLength,
            top = topBase,
            bottom = bottomBase,
            canvas = canvas
        )

        // The four positions get factor 0.5, and the three midpoints between neighbouring
        // positions get 1.0.
        lineDrawerFactory(fishBellyY, 0.5f)
        lineDrawerFactory(morningMaxY, 0.5f)
        lineDrawerFactory(morningSunriseX, 0.5f)
        lineDrawerFactory(fishTailX, 0.5f)
        lineDrawerFactory((fishBellyY + morningMaxY) / 2f, 1.0f)
        lineDrawerFactory((morningMaxY + morningSunriseX) / 2f, 1.0f)
        lineDrawerFactory((morningSunriseX + fishTailX) / 2f, 1.0f)

        // Each band is drawn under its own translation and then restored, so the second translate
        // starts from the original origin instead of adding to the first.
        var saveCount = canvas.save()
        canvas.translate(0f, fishTopSpacing)
        drawCurve(
            canvas,
            viewWidth.toFloat(),
            fishHeight,
            drawData,
            range,
            leftBound,
            rightBound,
            timeSpan
        )
        canvas.restoreToCount(saveCount)

        saveCount = canvas.save()
        canvas.translate(0f, sunBandTopSpacing)
        drawSunBand(
            canvas,
            viewWidth.toFloat(),
            sunBandHeight,
            drawData,
            range,
            leftBound,
            rightBound,
            false
        )
        canvas.restoreToCount(saveCount)
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
