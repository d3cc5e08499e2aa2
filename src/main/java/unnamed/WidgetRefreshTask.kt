package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.garneria.tide.widget.TideLargeWidgetProvider
import com.garneria.tide.widget.TideSmallWidgetProvider
import com.garneria.tide.widget.WindLargeWidgetProvider
import com.garneria.tide.widget.WindSmallWidgetProvider

/**
 * The refresh a widget provider posts after showing its refresh icon: updates every widget of the
 * provider's kind, 0 large tide, 1 small tide, 2 large wind, 3 small wind. The new views come from
 * the layout, so the spinning icon goes back to the plain one.
 */
class WidgetRefreshTask(
    private val appWidgetManager: AppWidgetManager,
    private val context: Context,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> TideWidgetUpdater2.updateAppWidgets(context, appWidgetManager, idsOf(TideLargeWidgetProvider::class.java))
            1 -> TideSmallWidgetUpdater.updateAppWidgets(context, appWidgetManager, idsOf(TideSmallWidgetProvider::class.java))
            2 -> WindWidgetHelper.updateWidgets(context, appWidgetManager, idsOf(WindLargeWidgetProvider::class.java))
            else -> WindSmallWidgetUpdater.updateAppWidgets(context, appWidgetManager, idsOf(WindSmallWidgetProvider::class.java))
        }
    }

    private fun idsOf(provider: Class<*>): IntArray =
        appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
}
