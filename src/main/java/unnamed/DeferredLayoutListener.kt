package unnamed

import android.view.View
import com.garneria.tide.ui.fragment.HomeFragment3.HomeFragment3Child
import java.util.Date

/**
 * Hands the weather page its data on the first layout after it is added, once the views have
 * their sizes (kind 1: the weather child's requestWeatherData).
 */
class DeferredLayoutListener(
    val kind: Int,
    val child: HomeFragment3Child,
    val start: Date,
    val end: Date,
    val holder: TideDataHolder
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        child.requestWeatherData(start, end, holder)
    }
}
