/*
 * Starts a background refresh of small tide widgets. When at least one id is given, it builds
 * RemoteViews for the small tide layout. It then launches a WidgetUpdateBlock holding the context,
 * views, manager and ids in a new scope on the default dispatcher.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.brivanex.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class TideSmallWidgetUpdater {

    /**
     * Updates the small tide widgets with the given ids in the background.
     */
    public static void updateAppWidgets(Context context,
                                  AppWidgetManager   appWidgetManager,
                                  int[]              appWidgetIds) {
        // An empty id array returns before any views are built or any work is launched.
        if (appWidgetIds.length == 0)
            return;
        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), R.layout.widget_tide_small);
        CoroutineLauncher.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                null,
                new WidgetUpdateBlock(context, remoteViews, appWidgetManager, appWidgetIds, null, 1),
                3);
    }
}
