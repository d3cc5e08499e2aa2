package unnamed

import com.garneria.tide.ui.activity.ActivityInitLambda
import com.garneria.tide.ui.activity.WidgetConfigActivity

/**
 * Loads what the widget settings screen previews: the location when none is saved yet, then the
 * favourites, which both preview tabs offer.
 */
class WidgetPreviewLoadTask(private val activity: WidgetConfigActivity) {
    suspend fun invoke() {
        ActivityInitLambda(activity).initialize()
    }
}
