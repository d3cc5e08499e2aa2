package unnamed

import android.app.Activity
import android.widget.PopupWindow

/** Runs when a popup closes; kind 1 undims the activity that the popup dimmed. */
class PopupDismissListener(private val activity: Activity, private val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            1 -> WindowUtils.setBackgroundAlpha(activity, 1.0f)
        }
    }
}
