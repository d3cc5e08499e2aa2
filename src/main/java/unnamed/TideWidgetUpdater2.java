/*
 * Refreshes a set of app widgets in the background. It builds one RemoteViews for the large widget
 * layout and hands it, with the manager and the ids, to a coroutine on the default dispatcher.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.brivanex.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * 在协程中通过 {@link WidgetUpdateBlock} 刷新大号潮汐小部件。
 */
public final class TideWidgetUpdater2 {

    public static void updateAppWidgets(
        Context context,
        AppWidgetManager appWidgetManager,
        int[] appWidgetIds
    ) {
        // An empty id array means there is nothing to update, so no coroutine is started.
        if (appWidgetIds.length == 0) return;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_tide_large);
        // A new scope is made on each call and not kept, so the launched work is tied to no
        // caller's lifecycle.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null,
            new WidgetUpdateBlock(context, views, appWidgetManager, appWidgetIds, null, 0), 3);
    }
}
