package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * The wind guide of the weather page, deferred until the page's root has been laid out: scrolls
 * the wind card clear of the bottom bar, then shows the guide (at once, or after the scroll's own
 * layout through GuideLayoutListener), as WeatherCardsLoader does when the root is already laid out.
 */
class GuideAnchorLayoutListener(
    val kind: Int,
    val binding: WeatherLayoutBinding,
    val anchor: View,
    val dockerBar: View,
    val activity: Activity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        val anchorRect = Rect()
        anchor.getGlobalVisibleRect(anchorRect)
        val dockerRect = Rect()
        dockerBar.getGlobalVisibleRect(dockerRect)
        val scrollView = binding.root.parent.parent as ViewGroup
        if (scrollView is NestedScrollView) {
            scrollView.scrollBy(0, anchorRect.bottom - dockerRect.top + 40)
            if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                GuideOverlayDialog(activity, anchor, 3).show()
            } else {
                scrollView.addOnLayoutChangeListener(GuideLayoutListener(activity, anchor, 0))
            }
        }
    }
}
