/*
 * A LinearLayout that paints a horizontal color gradient across its full measured size, under its
 * children. setColorStops expands the given colors by inserting a 50% blend between each
 * neighbouring pair. It then spaces the stops evenly from 0 to 1, stores colors and positions in
 * atomic references, and posts a redraw. onDraw skips painting until both arrays exist.
 */
package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import androidx.core.graphics.ColorUtils

/**
 * 风颜色条
 */

class WindColorsLinearLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0, 0) {

    // 保存渐变色的绘制数据
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientColors = AtomicReference<IntArray?>() // 存储渐变色的颜色值
    private val gradientPositions = AtomicReference<FloatArray?>() // 存储渐变色的位置（归一化到 [0, 1]）

    init {
        // 确保 onDraw 方法被调用
        setWillNotDraw(false)
    }

    /**
     * Worked example: input [A, B, C] yields [A, A, AB, B, BC, C, C], seven stops at 0, 1/6 … 1,
     * so each end color is held for a short band. A single color gives [A, A], and an empty list
     * gives two transparent stops.
     */
    fun setColorStops(colors2: ArrayList<Int>) {

        val colors = if (colors2.isNotEmpty()) {
            val realListColor = ArrayList<Int>()
            val colors = colors2
            realListColor.add(colors.first())
            // 相邻两个颜色之间插入混合色
            colors.windowed(2).forEachIndexed { index, pair ->
                val start = pair[0]
                val end = pair[1]
                val mixedColor = ColorUtils.blendARGB(start, end, 0.5f)
                if (index == 0) {
                    realListColor.add(start)
                    realListColor.add(mixedColor)
                    realListColor.add(end)
                } else {
                    realListColor.add(mixedColor)
                    realListColor.add(end)
                }
            }
            realListColor.add(colors.last())
            realListColor.toIntArray()
        } else {
            intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
        }

        // 生成归一化的位置
        val step = 1f / (colors.lastIndex)
        val positions = colors.indices.map { index ->
            when (index) {
                0 -> 0f
                colors.lastIndex -> 1f
                else -> index * step
            }
        }.toFloatArray()

        // 保存渐变色的绘制数据
        gradientColors.set(colors)
        // Colors are stored before positions, and onDraw requires both, so a draw never pairs one
        // array with nothing.
        gradientPositions.set(positions)

        // 触发重绘
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 取所有颜色：colors 和 positions 必须成对存在
        val colors = gradientColors.get()
        val positions = gradientPositions.get()

        // Before the first setColorStops call, only the normal LinearLayout drawing happens.
        if (colors == null || positions == null) {
            return // 不绘制渐变色
        }

        val width = measuredWidth
        val height = measuredHeight

        // 绘制线性渐变色
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // A new shader is built each draw from the current width, so resizing needs no extra
        // handling. CLAMP only matters if stops fail to reach the edges.
        val gradient = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            colors, positions, Shader.TileMode.CLAMP
        )
        gradientPaint.shader = gradient
        canvas.drawRect(rect, gradientPaint)
    }
}
