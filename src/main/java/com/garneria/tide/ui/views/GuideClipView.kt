package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The dimmed mask of a guide overlay with clear holes over the highlighted views. The rects are
 * in screen coordinates (as getGlobalVisibleRect gives them) and are moved into the view's own.
 */
class GuideClipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val rects = ArrayList<Rect>()
    private val maskPaint = Paint().apply { color = Color.parseColor("#B3000000") }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
    }
    private val location = IntArray(2)
    private val hole = RectF()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setHighlightRects(highlights: List<Rect>) {
        rects.clear()
        rects.addAll(highlights)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        getLocationOnScreen(location)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        val corner = 8 * resources.displayMetrics.density
        for (r in rects) {
            hole.set(r)
            hole.offset(-location[0].toFloat(), -location[1].toFloat())
            canvas.drawRoundRect(hole, corner, corner, clearPaint)
        }
    }
}
