package unnamed

import android.view.View

/** Hands each click to [action] with the clicked view. */
class FunctionClickListener(val kind: Int, val action: (View) -> Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
