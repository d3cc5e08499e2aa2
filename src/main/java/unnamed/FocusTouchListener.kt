package unnamed

import android.app.Activity
import android.view.MotionEvent
import android.view.View

/**
 * A touch on the map screens' overlay (kind 1: MapActivity, 2: MapEditActivity) takes the focus
 * off the field that holds it and hides the keyboard; the touch still goes on to the map.
 */
class FocusTouchListener(val activity: Activity, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val focused = activity.currentFocus
        if (focused != null) {
            focused.clearFocus()
            AppUtils.hideKeyboard(activity, focused, AppUtils.inputToken(focused))
        }
        return false
    }
}
