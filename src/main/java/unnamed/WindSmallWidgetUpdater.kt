package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.garneria.tide.widget.WindSmallWidgetProvider
import com.brivanex.R

object WindSmallWidgetUpdater {
    /**
     * Updates the small wind widgets with the given ids in the background: fewer rows than the large
     * one, drawn over the chart backdrop.
     */
    @JvmStatic
    fun updateAppWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // With no ids there is nothing to update, so no RemoteViews or coroutine is created.
        if (appWidgetIds.isEmpty()) {
            return
        }
        WindWidgetHelper.startWidgetUpdate(
            context = context,
            appWidgetManager = appWidgetManager,
            appWidgetIds = appWidgetIds,
            views = RemoteViews(context.packageName, R.layout.widget_wind_small),
            widgetProvider = WindSmallWidgetProvider::class.java,
            widgetItemCount = context.resources.getInteger(R.integer.widget_wind_small_item_count),
            applyChartBackdrop = true,
        )
    }
}
