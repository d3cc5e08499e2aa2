package unnamed

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints text with a linear gradient of [colors]: kind 0 along [rect] (a title as wide as its
 * view), any other kind from the top to the bottom of the text.
 */
class GradientSpan(val kind: Int, val colors: IntArray, val rect: RectF) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        paint.shader = when (kind) {
            0 -> LinearGradient(rect.left, rect.top, rect.right, rect.bottom, colors, null, Shader.TileMode.CLAMP)
            else -> LinearGradient(0f, paint.ascent(), 0f, paint.descent(), colors, null, Shader.TileMode.CLAMP)
        }
    }
}
