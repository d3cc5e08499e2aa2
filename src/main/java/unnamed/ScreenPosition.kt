package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A drawable that follows a view on screen: the view's x on screen and its window's visible
 * frame (kept current by LayoutAdjuster kind 11), and how far it is revealed (0 to 1).
 */
abstract class ScreenPosition : Drawable() {
    @JvmField
    var screenX = 0

    @JvmField
    val windowFrame = Rect()

    @JvmField
    var progress = 0f

    @JvmField
    var targetProgress = 0f

    @JvmField
    var easedProgress = 0f
}
