/*
 * Lays its children out in one column. onMeasure requires an exact height and first measures the
 * visible children that have a non-zero layout height. It then splits the height they leave
 * equally among children whose layout height is 0. onLayout stacks the visible children from the
 * top at full width, using the heights measured there.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * 子视图纵向排列，高度为0的子视图平分剩余高度
 */
class TideBottomInfoGroup(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0, 0) {

    /**
     * Children are placed from y = 0 at the group's full width, ignoring padding and each child's
     * measured width. Non-visible children take no space.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        var y = 0
        children.toList().forEach {
            if (it.visibility == View.VISIBLE) {
                val childBottom = it.measuredHeight + y
                it.layout(0, y, width, childBottom)
                y = childBottom
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 在这里只考虑精确模式
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any other height mode throws an IllegalStateException from error().
            error("不能自测量")
        }

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val views = children.toList()
        // 已占用的高度
        var usedHeight = 0
        var zeroHeightCount = 0
        views.forEach {
            val height = it.layoutParams.height
            // Non-visible children are skipped in this pass, so they neither use height nor count
            // toward the zero-height share.
            if (it.visibility != View.VISIBLE) return@forEach
            if (height == 0) {
                zeroHeightCount++
            } else {
                // Only visible children count here, by the height they measure to.
                it.measure(getChildMeasureSpec(widthMeasureSpec, 0, it.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, height))
                usedHeight += it.measuredHeight
            }
        }
        // 每个高度为0的视图分到的高度
        val perHeight = if (zeroHeightCount == 0) 0 else (heightSize - usedHeight) / zeroHeightCount
        // Every child is measured again here, including non-visible ones, which still receive the
        // share computed from the visible ones only.
        views.forEach {
            val childLayoutParams = it.layoutParams
            val height = childLayoutParams.height
            if (height == 0) {
                val heightSpec = MeasureSpec.makeMeasureSpec(perHeight, MeasureSpec.EXACTLY)
                it.measure(getChildMeasureSpec(widthMeasureSpec, 0, childLayoutParams.width), heightSpec)
            } else {
                val heightSpec = getChildMeasureSpec(heightMeasureSpec, 0, height)
                it.measure(getChildMeasureSpec(widthMeasureSpec, 0, childLayoutParams.width), heightSpec)
            }
        }

        setMeasuredDimension(widthSize, heightSize)
    }
}
