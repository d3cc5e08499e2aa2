package unnamed

import android.view.View

/** Hands a click on a row to [setter] with the row's [index]. */
class LabelClickListener(val setter: LabelSetter, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        setter(view, index)
    }
}
