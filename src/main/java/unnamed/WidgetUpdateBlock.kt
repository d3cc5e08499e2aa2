package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.garneria.tide.widget.WeatherLargeWidgetService
import com.brivanex.R
import kotlinx.coroutines.CoroutineScope

/**
 * One refresh of the widgets [appWidgetIds] of one kind: 0 large tide, 1 small tide, 2 large
 * weather, 3 small weather. Finds the place they show (the favourite chosen in the widget settings,
 * else the saved location), fills [views] for it, points a tap at that place and hands the views to
 * the host. [continuation] is unused: the block is started through CoroutineLauncher.
 */
class WidgetUpdateBlock(
    private val context: Context,
    private val views: RemoteViews,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetIds: IntArray,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = WidgetHelper.buildOpenIntent(context, WidgetSettingPrefs::tideCollectionId) { place, isCollection ->
            when (kind) {
                0 -> TideWidgetUpdater(views, context).invoke(place, isCollection)
                1 -> WidgetUpdateLambda(views, context).invoke(place, isCollection)
                2 -> WidgetWeatherUpdater(0, views, context).update(place, isCollection)
                else -> WidgetWeatherUpdater(1, views, context).update(place, isCollection)
            }
        }
        if (kind == 2) {
            // The daily rows of the large weather widget come from its RemoteViewsService.
            views.setRemoteAdapter(R.id.list, Intent(context, WeatherLargeWidgetService::class.java))
        }
        // The request code is the kind, so each kind of widget keeps its own PendingIntent.
        views.setOnClickPendingIntent(
            R.id.layout_root,
            PendingIntent.getActivity(
                context, kind, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        appWidgetManager.updateAppWidget(appWidgetIds, views)
        if (kind == 2) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list)
        }
    }
}
