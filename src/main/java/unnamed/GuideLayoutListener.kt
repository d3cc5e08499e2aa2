package unnamed

import android.app.Activity
import android.view.View

/**
 * Shows the wind guide once the scroll view, scrolled to bring the anchor above the bottom bar,
 * has laid out again (WeatherCardsLoader hands it over when the scroll requested a new layout).
 */
class GuideLayoutListener(val activity: Activity, val anchor: View, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Runs on the first layout only.
        view.removeOnLayoutChangeListener(this)
        GuideOverlayDialog(activity, anchor, 3).show()
    }
}
