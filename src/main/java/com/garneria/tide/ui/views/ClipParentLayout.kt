package com.garneria.tide.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import java.util.ArrayList
import java.util.HashMap

/**
 * A MotionLayout (its scene from app:layoutDescription) that dims everything outside the circle
 * of its first child.
 */
class ClipParentLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs, 0) {

    /** The velocity ClipParentInterpolator reached at its last step. */
    @JvmField
    var translationOffset = 0f

    override fun dispatchDraw(canvas: Canvas) {
        // 获取子 View
        val target = getChildAt(0)

        canvas.save()

        val clipRect = RectF(
            target.left.toFloat(),
            target.top.toFloat(),
            target.right.toFloat(),
            target.bottom.toFloat()
        )

        // 在子 View 的圆形区域之外绘制半透明遮罩
        val circlePath1 = Path()
        // The circle's diameter is the child's width, centred on the child, so its height does not
        // affect the radius.
        circlePath1.addCircle(
            clipRect.centerX(),
            clipRect.centerY(),
            clipRect.width() / 2.toFloat(),
            Path.Direction.CW
        )
        // DIFFERENCE clips to everything outside the circle, so the fill below covers the whole
        // layout except the circle.
        canvas.clipPath(circlePath1, Region.Op.DIFFERENCE)
        canvas.drawColor(Color.parseColor("#CC263549"))

        // Restoring drops the clip, so the children drawn next are not cut by it and paint over
        // the mask.
        canvas.restore()

        // 继续绘制其他子控件
        super.dispatchDraw(canvas)
    }
}
