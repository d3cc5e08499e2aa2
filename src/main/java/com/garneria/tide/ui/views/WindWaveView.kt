/*
 * Draws a horizontally scrollable chart of wave samples with one column per hour. It shows a
 * height curve against a left-hand scale and, below a split line, rows of height, period and
 * direction text with rotated arrows. setValues builds the scale from the non-null heights, stores
 * the samples, picks the column for the current time of day and resets all scroll state. onDraw
 * reads those atomic references and sizes everything from a unit, extra, derived from the view
 * height. Touch gestures and an OverScroller move scrollOffset within [-scrollRange, 0], and
 * computeScroll feeds fling positions back into it. Scrolling stays pinned at 0 until onDraw has
 * run once after setValues, because scrollRange is -1 until then.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withSave

import com.garneria.tide.utils.LengthUnit
import com.brivanex.R

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import unnamed.AppUtils
import unnamed.ChartUtils
import unnamed.CompassDirection
import unnamed.TideMath
import unnamed.addPoint
import unnamed.drawGradientFill
import unnamed.formatHourMinute
import unnamed.offsetBy180
import unnamed.textBounds
import unnamed.ScaleValues
import unnamed.WaveSample

class WindWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    /**
     * Every height passes through unit.unitValue before it is scaled or displayed, so the scale,
     * curve and text all share this unit.
     */
    private val unit = LengthUnit.M

    /**
     * Nulls are kept so that sample i stays in hour column i; onDraw returns without drawing while
     * this is unset.
     */
    private val values = AtomicReference<List<WaveSample?>>()
    /**
     * Besides the scale request, this enters the layout denominator in onDraw: with 6 it is (6 -
     * 1) * 30 + 245 = 395.
     */
    private val divisions = 6
    private val scale = AtomicReference<ScaleValues>()
    private val hourLabels = AtomicReference<List<String>>()

    // 工具变量
    private val oneDp by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics) }
    private val oneSp by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics) }
    private val verticalScalePaint by lazy { createVerticalScalePaint() }
    private val horizonScalePaint by lazy { createHorizonScalePaint() }
    private val coordinatePaint by lazy { createCoordinatePaint() }
    private val curvePaint by lazy { createCurvePaint() }
    private val splitLinePaint by lazy { createSplitLinePaint() }
    private val bottomValuesPaint by lazy { createBottomValuePaint() }
    private val ballPaint by lazy { createBallPaint() }
    /**
     * Holds the wall-clock time of the most recent setValues call.
     */
    private val lastUpdateTime = AtomicReference<Long>()

    /**
     * Column of the current hour, or null when the mapped time falls outside the day's hour marks.
     */
    private val selectedIndex = AtomicReference<Int?>()

    /**
     * Reused each draw as the layer rectangle for the scrolling area, from plotLeft to the right
     * padding edge.
     */
    private val plotBounds = RectF()

    /**
     * Area below the split line and left of the divider; clipping with DIFFERENCE keeps scrolled
     * content off the icon gutter.
     */
    private val clipBounds = RectF()

    private val showLabels = AtomicBoolean(false)

    /**
     * Horizontal translation of the columns: 0 shows column 0 at plotLeft, and it grows more
     * negative as content moves left.
     */
    private val scrollOffset = AtomicReference(0f)

    /**
     * -1 means not laid out since the last setValues; onDraw replaces it with maxScroll.
     */
    private val scrollRange = AtomicReference(-1f)

    /**
     * -1 means no tapped position; any value above -1 after subtracting plotLeft replaces the
     * current-hour highlight.
     */
    private val selectedX = AtomicReference(-1f)

    /**
     * Set after a fling and cleared on each down event; onFling starts the scroller only while
     * this is false.
     */
    private val dragging = AtomicReference(false)

    /**
     * The framework calls this while drawing; while the fling runs, currX becomes the new offset
     * and another frame is requested, until computeScrollOffset returns false.
     */
    override fun computeScroll() {
        super.computeScroll()

        val scroller = scroller
        if (scroller.computeScrollOffset()) {
            val value = scroller.currX.toFloat()
            scrollOffset.set(value)
            postInvalidate()
        }
    }

    fun setValues(lastUpdate: Date, data: List<WaveSample?>) {
        val tides = data.filterNotNull()
        if (tides.isEmpty()) {
            // With no samples the scale runs from 0 to 0.5 m in the chosen unit, so onDraw still
            // has a range to lay out.
            val maxValue = unit.unitValue(0.5)
            scale.set(
                ChartUtils.buildScale(unit.unitValue(0.0), maxValue, divisions, 1)
            )
        } else {
            val min = tides.minOf { it.height }
            val max = tides.maxOf { it.height }
            // 最大值与最小值相同时上下各扩展 0.2
            val (low, high) = if (min == max) (min - 0.2) to (min + 0.2) else min to max
            val highValue = unit.unitValue(high)
            scale.set(
                ChartUtils.buildScale(unit.unitValue(low), highValue, divisions, 1)
            )
        }
        values.set(data)
        // The 24 hour labels fix the column count, which drives xs, maxScroll and the allowed
        // sample count.
        hourLabels.set((0 until 24 step 1).map { formatHourMinute(it, 0) })
        val calendar = GregorianCalendar()
        calendar.time = lastUpdate
        AppUtils.clearTime(calendar)
        val start = calendar.time.time
        calendar.add(Calendar.DATE, 1)
        val end = calendar.time.time
        // Hour marks from the data day's midnight to the next midnight, both ends included; a
        // normal day gives 25 entries.
        val millis = (start..end step 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds).toList().toLongArray()
        val now = Date()
        calendar.time = now
        AppUtils.clearTime(calendar)
        val nowTime = now.time
        lastUpdateTime.set(nowTime)
        // 当前时刻在一天中的位置
        val target = millis.first() + (nowTime - calendar.time.time)
        selectedIndex.set(
            if (target in millis.first()..millis.last()) {
                millis.indexOfFirst { target < it } - 1
            } else {
                null
            }
        )
        // Stops any fling first, so computeScroll cannot overwrite the reset offset on the next
        // frame.
        scroller.forceFinished(true)
        // 重置选中点的位置
        selectedX.set(-1f)
        // 重置滚动偏移量
        scrollOffset.set(0f)
        // 重置最终的偏移量
        scrollRange.set(-1f)

        // 重置显示
        showLabels.set(false)
        // 刷新组件
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tides = values.get() ?: return
        // Clamped to the measured size so a larger canvas cannot stretch the layout.
        val canvasWidth = canvas.width.coerceIn(0, measuredWidth)
        val canvasHeight = canvas.height.coerceIn(0, measuredHeight)
        val top = paddingTop
        val left = paddingLeft
        val right = canvasWidth - paddingRight
        val bottom = canvasHeight - paddingBottom
        val drawWidth = right - left
        val drawHeight = bottom - top
        val scaleValues = scale.get()
        // Outermost save; restoring it at the end undoes the translations made for the left icon
        // section.
        val save = canvas.save()
        val topHeight = splitLinePaint.strokeWidth
        val heightTitle = context.getString(R.string.height)
        val unitLabel = "(${unit.unit(context)})"
        val rowTitles = arrayOf(
            heightTitle,
            context.getString(R.string.period),
            context.getString(R.string.direction)
        )
        val scaleDisplays = scaleValues.values
        // The unit label plus every scale value; these are only measured, and their summed heights
        // come out of the space that extra divides.
        val topLabels = arrayOf(unitLabel, *scaleDisplays.map { it.toString() }.toTypedArray())
        val labelBounds = topLabels.map { verticalScalePaint.textBounds(it) }
        val labelsHeight = labelBounds.sumOf { it.height() }
        // 每一份比例对应的实际尺寸
        val extra = (drawHeight - labelsHeight - topHeight) / ((divisions - 1) * 30 + 245)
        val iconSize = 18f * extra
        val topLabelWidth = labelBounds.maxOf { it.width() }
        // The left gutter is as wide as the widest scale label or the icon, whichever is larger.
        val bottomHeights = maxOf(topLabelWidth.toFloat(), iconSize)
        val (topValue, bottomValue) = scaleDisplays.first() to scaleDisplays.last()
        // 每一列的宽度
        val columnWidth = maxOf(
            (drawWidth - bottomHeights) / 9.3,
            oneDp * 2.0 + bottomValuesPaint.textBounds("360°").width(),
            oneDp * 2.0 + bottomValuesPaint.textBounds(unit.display(context, topValue.toString())).width()
        )
        val originOffsetX = left.toFloat()
        val originOffsetY = top.toFloat()
        val gridTop = 14f * extra + originOffsetY
        // The scrolling area starts 0.3 of a column to the right of the gutter.
        val plotLeft = 0.3 * columnWidth + (originOffsetX + bottomHeights)

        // y轴的刻度尺
        val save1 = canvas.save()
        val firstTextHeight = labelBounds.first().height()
        val firstTextHeightF = firstTextHeight.toFloat()
        // Baseline-to-baseline spacing of the scale labels; labelsTop is the first label's
        // baseline.
        val rowStep = 30f * extra + firstTextHeightF
        val labelsTop = 31f * extra + originOffsetY + firstTextHeightF
        verticalScalePaint.textAlign = Paint.Align.CENTER
        // The unit label is centred in the gutter, halfway down to the first value's baseline.
        canvas.drawText(unitLabel, bottomHeights / 2f + originOffsetX, labelsTop / 2f, verticalScalePaint)
        verticalScalePaint.textAlign = Paint.Align.LEFT
        canvas.translate(0f, labelsTop)
        val lastScaleIndex = scaleDisplays.lastIndex
        // Each value is drawn at the current origin, which then moves down one rowStep; the final
        // move is undone by the restore below.
        scaleDisplays.forEachIndexed { index, value ->
            canvas.drawText(value.toString(), originOffsetX, 0f, verticalScalePaint)
            if (index == lastScaleIndex) {
                canvas.translate(0f, -firstTextHeight / 2f)
            } else {
                canvas.translate(0f, rowStep)
            }
        }
        val halfTextHeight = (firstTextHeight / 2).toFloat()
        // Middle of the first label's text, so the top scale value lines up with the top of the
        // curve area.
        val axisTop = labelsTop - halfTextHeight
        canvas.restoreToCount(save1)
        // Same spacing as the labels, so axisBottom lines up with the middle of the last label.
        val axisBottom = rowStep * scaleDisplays.lastIndex + axisTop
        val splitY = 57f * extra + axisBottom
        val rightF = right.toFloat()

        // 绘制刻度分割线
        canvas.withSave {
            drawLine(originOffsetX, splitY, rightF - (0.5 * columnWidth).toFloat(), splitY, splitLinePaint)
        }

        val save3 = canvas.save()
        // Space between an icon centred in the gutter and plotLeft; it is reused as the icon
        // margin beside the divider.
        val iconGap = (plotLeft - ((bottomHeights - iconSize) / 2f + originOffsetX + iconSize)).toFloat()
        val titleGap = iconGap * 0.3f
        val labelsVisible = showLabels.get()
        // When labels are shown, the divider moves right to fit the widest row title beside the
        // icon.
        val dividerX = if (labelsVisible) {
            val titleWidth = rowTitles.maxOf { verticalScalePaint.textBounds(it).width() }
            iconGap * 2f + oneDp * 2f + titleGap + titleWidth + iconSize
        } else {
            plotLeft.toFloat()
        }
        // 为了不覆盖左下角的图标区域, 这里添加矩形裁切
        clipBounds.set(originOffsetX, splitY, dividerX, drawHeight.toFloat())
        canvas.clipRect(clipBounds, Region.Op.DIFFERENCE)
        val save4 = canvas.save()
        val labels = hourLabels.get()
        var selected = selectedIndex.get()
        val plotLeftF = plotLeft.toFloat()
        val bottomF = bottom.toFloat()
        plotBounds.set(plotLeftF, originOffsetY, rightF, bottomF)
        // The layer confines scrolled columns to plotBounds, so they cannot paint over the scale.
        val saveLayer = canvas.saveLayer(plotBounds, null)
        // Width of all columns minus the visible width. Example: 24 * 103.2 - 900 = 1576.8; a
        // negative result stops scrolling because the gesture bounds clamp at 0.
        val maxScroll = (labels.size * columnWidth).toFloat() - plotBounds.width()
        // 首次绘制时滚动到当前时刻
        if (scrollRange.get() < 0f) {
            // A negative scrollRange marks the first draw after setValues. The offset is
            // negative because content moves left, and it is capped at maxScroll so the last
            // column still ends at the right edge.
            scrollOffset.set(-minOf((selected!! * columnWidth).toFloat(), maxScroll))
        }
        scrollRange.set(maxScroll)
        // The offset is applied before plotLeft, so column 0 sits at plotLeft + scrollOffset.
        canvas.translate(scrollOffset.get(), 0f)
        canvas.translate(plotLeftF, 0f)
        val halfColumn = (columnWidth / 2.0).toFloat()
        val column = columnWidth.toFloat()
        val gridBottom = 19f * extra + axisBottom
        val hourTextY = axisBottom + halfTextHeight + iconSize + firstTextHeightF

        // 绘制辅助线
        coordinatePaint.style = Paint.Style.STROKE
        val effect = DashPathEffect(floatArrayOf(oneDp * 2f, oneDp * 2f), 0f)
        coordinatePaint.pathEffect = effect

        // A tapped position is converted by subtracting only plotLeft; once one is set, the
        // current-hour highlight is dropped.
        val selectedOffset = selectedX.get() - plotLeftF
        if (selectedOffset > -1f) {
            selected = null
        }
        // Each column's centre is index * column + half a column, e.g. 50, 150, 250 for 100 px
        // columns; xs is reused by the curve and the bottom rows.
        val xs = labels.mapIndexed { index, label ->
            val x = index * column + halfColumn
            val cellLeft = x - column / 2f
            val cellRight = cellLeft + column
            // 绘制选中列的背景
            val drawSelection = {
                canvas.drawRect(
                    cellLeft,
                    top.toFloat(),
                    cellRight,
                    bottom.toFloat(),
                    Paint().also {
                        it.style = Paint.Style.FILL
                        it.color = Color.parseColor("#1A3984F0")
                    }
                )
            }
            if (selectedOffset in cellLeft..cellRight) {
                drawSelection()
            } else if (selected != null && selected == index) {
                drawSelection()
            }
            canvas.drawText(label, x, hourTextY, horizonScalePaint)
            canvas.drawLine(x, gridTop, x, gridBottom, coordinatePaint)
            x
        }
        coordinatePaint.style = Paint.Style.FILL
        coordinatePaint.pathEffect = null

        // 绘制曲线
        val background = RectF(xs[0], axisTop, xs.last(), axisBottom)
        val saveLayer1 = canvas.saveLayer(background, null)
        canvas.drawLine(background.left, axisBottom, background.right, axisBottom, coordinatePaint)
        val levelRange = topValue - bottomValue
        // Pixels per scale unit. valuesMapper maps topValue to the box top; e.g. top 2, bottom 0,
        // height 200 puts 1.5 at top + 50.
        val levelInterval = background.height() / levelRange
        val valuesMapper = { value: Double ->
            (background.top + (topValue - value) * levelInterval).toFloat()
        }
        // With a zero or negative scale range, neither the curve nor the change markers are drawn.
        val points = if (levelRange <= 0f) {
            null
        } else {
            val line = Path()
            // Null samples are skipped but keep their index, so each x comes from xs[index]; the
            // sample count must not exceed the 24 columns.
            val samplePoints = tides.mapIndexedNotNull { index, sample ->
                if (sample != null) {
                    // The rounded value sets the y position and is also what the marker step
                    // compares.
                    val value = TideMath.round(unit.unitValue(sample.height))
                    line.addPoint(xs[index], valuesMapper(value))
                    IndexedValue(index, value)
                } else {
                    null
                }
            }
            canvas.drawPath(line, curvePaint)
            // 背景色为渐变色的
            canvas.drawGradientFill(
                line,
                background,
                valuesMapper(topValue.toDouble()),
                background.bottom,
                intArrayOf(Color.parseColor("#CC3984F0"), 0),
                curvePaint
            )
            samplePoints
        }
        canvas.restoreToCount(saveLayer1)

        // 绘制数值变化的点（首尾除外）
        if (!points.isNullOrEmpty()) {
            val firstIndex = points.first().index
            val lastIndex = points.last().index
            // Keeps both members of every neighbouring pair whose values differ, then removes
            // duplicates. Example: 1.0, 1.0, 1.2, 1.2 marks indices 1 and 2.
            val changed = points.windowed(2).flatMap { pair ->
                if (pair[0].value == pair[1].value) emptyList() else pair
            }.distinct()
            val ballColor = Color.parseColor("#FF3984F0")
            val textColor = Color.parseColor("#99FFFFFF")
            // Three times the 1.5dp stroke, i.e. 4.5dp.
            val radius = ballPaint.strokeWidth * 3f
            changed.forEach { point ->
                if (point.index !in arrayOf(firstIndex, lastIndex)) {
                    val x = xs[point.index]
                    val y = valuesMapper(point.value)
                    // Each marker is a filled ball, a value label 2.7 radii above it, then an
                    // outline in the text colour.
                    ballPaint.style = Paint.Style.FILL
                    ballPaint.color = ballColor
                    canvas.drawCircle(x, y, radius, ballPaint)
                    ballPaint.color = textColor
                    canvas.drawText(unit.display(context, point.value), x, y - 2.7f * radius, ballPaint)
                    ballPaint.style = Paint.Style.STROKE
                    ballPaint.color = textColor
                    canvas.drawCircle(x, y, radius, ballPaint)
                }
            }
        }

        // 底部的波高、周期、方向
        val rowGap = extra * 23f
        val firstRowOffset = rowGap + firstTextHeightF
        val rowHeight = rowGap + iconSize
        // The scroll translation is still active, so the value rows scroll with the columns.
        canvas.translate(0f, splitY + firstRowOffset)
        val textSize = bottomValuesPaint.textSize
        // Centres the text in an icon-high row; rows are rowHeight apart, matching the icon step
        // on the left.
        val levelY = (iconSize + textSize) / 2f
        val periodY = levelY + rowHeight
        val directionY = periodY + rowHeight
        // Falls back to 12dp when the view is too short for extra to be positive.
        val arrowSize = if (extra > 0f) 12f * extra else 12f * oneDp
        val arrowTop = directionY - textSize - arrowSize - extra
        val directionNameY = textSize + directionY + extra
        // Decoded once per draw and recycled after the loop; when it is missing, no arrows are
        // drawn.
        val arrow = context.getDrawable(R.drawable.ic_weather_angle)?.let {
            val size = arrowSize.toInt()
            it.toBitmap(size, size)
        }
        tides.forEachIndexed { index, sample ->
            val (texts, direction) = if (sample != null) {
                val level = unit.unitValue(sample.height)
                val degree = sample.direction
                val name = context.getString(CompassDirection.fromDegree(degree).nameRes)
                arrayOf(
                    unit.display(context, TideMath.round(level).toString()),
                    sample.period,
                    "${TideMath.formatDegrees(degree)}°",
                    name
                ) to degree
            } else {
                // Missing samples show dashes and get no arrow.
                arrayOf("-", "-", "-", "-") to null
            }
            val x = xs[index]
            canvas.drawText(texts[0], x, levelY, bottomValuesPaint)
            canvas.drawText(texts[1], x, periodY, bottomValuesPaint)
            canvas.drawText(texts[2], x, directionY, bottomValuesPaint)
            if (arrow != null && direction != null) {
                val save5 = canvas.save()
                val half = arrowSize / 2f
                val arrowLeft = x - half
                val arrowRight = half + x
                val arrowBottom = arrowTop + arrowSize
                val bounds = RectF(arrowLeft, arrowTop, arrowRight, arrowBottom)
                // Rotates about the arrow's centre, so it turns in place over its column.
                canvas.rotate(offsetBy180(direction), bounds.centerX(), bounds.centerY())
                canvas.drawBitmap(arrow, null, RectF(arrowLeft, arrowTop, arrowRight, arrowBottom), bottomValuesPaint)
                canvas.restoreToCount(save5)
            }
            canvas.drawText(texts[3], x, directionNameY, bottomValuesPaint)
        }
        arrow?.recycle()
        // These restores remove the layer, the scroll and row translations, then the clip, so the
        // left section is drawn unclipped and unscrolled.
        canvas.restoreToCount(saveLayer)
        canvas.restoreToCount(save4)
        canvas.restoreToCount(save3)

        // 左侧的分割线、图标与标题
        canvas.translate(0f, splitY)
        canvas.drawLine(dividerX, 0f, dividerX, bottomF, splitLinePaint)
        canvas.translate(0f, firstRowOffset)
        val icons = arrayOf(
            R.drawable.ic_wave_height,
            R.drawable.ic_wave_period,
            R.drawable.ic_wave_direction
        )
        val iconRight = dividerX - iconGap
        verticalScalePaint.textAlign = Paint.Align.RIGHT
        val titleTextSize = verticalScalePaint.textSize
        icons.forEachIndexed { index, res ->
            val icon = BitmapFactory.decodeResource(resources, res)
            val iconLeft = iconRight - iconSize
            canvas.drawBitmap(icon, null, RectF(iconLeft, 0f, iconRight, iconSize), bottomValuesPaint)
            icon.recycle()
            if (labelsVisible) {
                // Right-aligned so each title ends titleGap left of its icon.
                canvas.drawText(rowTitles[index], iconLeft - titleGap, (iconSize + titleTextSize) / 2f, verticalScalePaint)
            }
            canvas.translate(0f, rowHeight)
        }
        canvas.restoreToCount(save)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // onDown returns true, so the detector keeps receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event)
    }

    private val scroller by lazy {
        OverScroller(context)
    }

    private val gestureDetector by lazy { GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // 按住屏幕，停止fling
            scroller.forceFinished(true)
            dragging.set(false)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // 记录当前偏移
            if (!dragging.get() || distanceX != 0f) {
                // A finger moving left gives a positive distanceX, which makes the offset more
                // negative; it is clamped to [-range, 0].
                scrollOffset.set((scrollOffset.get() - distanceX).coerceIn(-(scrollRange.get()).coerceAtLeast(0f), 0f))
                postInvalidate()
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // 开始fling
            if (!dragging.get() && velocityX != 0f) {
                // Flings between -range and 0; computeScroll then copies each frame's position
                // into scrollOffset.
                scroller.fling(
                    scrollOffset.get().toInt(), 0, velocityX.toInt(),
                    0, -(scrollRange.get()).coerceAtLeast(0f).toInt(), 0, 0, 0)
                postInvalidate()
            }
            // Set even when no fling started; only the next onDown clears it.
            dragging.set(true)
            return true
        }
    }) }

    /**
     * Base text paint; the other label paints build on it through their lazy delegates.
     */
    private fun createLabelPaint(): Paint = Paint().also {
        it.textSize = 11.5f * oneSp
        it.textAlign = Paint.Align.CENTER
    }

    private fun WindWaveView.createCoordinatePaint(): Paint = Paint().also {
        it.color = Color.parseColor("#33FFFFFF")
        it.strokeWidth = oneDp / 2f
        it.isAntiAlias = true
    }

    private fun createSplitLinePaint(): Paint = Paint().also {
        it.color = Color.parseColor("#1AFFFFFF")
        it.strokeWidth = oneDp / 2f
        it.isAntiAlias = true
    }

    private fun WindWaveView.createVerticalScalePaint(): Paint = createLabelPaint().also {
        it.textSize = 11.5f * oneSp
        it.color = Color.WHITE
    }

    /**
     * A separate Paint instance, so onDraw changing verticalScalePaint's alignment never affects
     * the hour labels.
     */
    private fun WindWaveView.createHorizonScalePaint(): Paint = createVerticalScalePaint().also {
        it.textAlign = Paint.Align.CENTER
    }

    private fun createBottomValuePaint(): Paint = Paint().also {
        it.color = Color.WHITE
        it.textSize = 11f * oneSp
        it.textAlign = Paint.Align.CENTER
        it.isAntiAlias = true
    }

    private fun createCurvePaint(): Paint = Paint().also {
        it.strokeWidth = oneDp * 3f
        it.style = Paint.Style.STROKE
        it.color = Color.parseColor("#FF39A7F0")
        it.isAntiAlias = true
    }

    /**
     * Its style and colour are switched per marker in onDraw; the stroke width also sets the
     * marker radius.
     */
    private fun WindWaveView.createBallPaint() = Paint().also {
        it.strokeWidth = oneDp * 1.5f
        it.isAntiAlias = true
        it.textAlign = Paint.Align.CENTER
        it.textSize = oneSp * 11f
    }
}
