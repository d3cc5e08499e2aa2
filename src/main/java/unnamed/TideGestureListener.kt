package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import com.garneria.tide.ui.views.TideView

/**
 * Touches on a TideView: a tap or a drag selects the time under the finger. [kind] is the chart
 * the listener serves (3: the tide tab's curve).
 */
class TideGestureListener(private val view: TideView, @JvmField val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.selectAt(e.x)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        view.selectAt(e2.x)
        return true
    }
}
