package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.garneria.tide.ui.fragment.HomeFragment5

/**
 * The fishing tab's deferred layout work, run once on the first layout after it is added. Kind 0
 * (on the bottom bar): pads the scroll and bottom containers by the bar's height plus its bottom
 * margin. Kind 1 (on the linear progress bar): the toolbar's minimum height becomes the bar's
 * height.
 */
class LayoutChangeListener(val fragment: HomeFragment5, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        when (kind) {
            0 -> {
                val h = v.measuredHeight + (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                fragment.binding.scrollContainer.updatePadding(bottom = h)
                fragment.binding.bottomContainer.updatePadding(bottom = h)
            }
            else -> fragment.binding.toolbarLayout.minimumHeight = v.height
        }
    }
}
