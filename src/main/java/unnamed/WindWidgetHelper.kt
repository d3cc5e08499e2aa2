package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.RotateDrawable
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.garneria.tide.widget.WindLargeWidgetProvider
import com.brivanex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WindWidgetHelper {
    @JvmStatic
    fun createAngleBitmap(context: Context, windDegree: Number): Bitmap? {
        // Returns null when the drawable is not a RotateDrawable.
        val rotateDrawable = context.getDrawable(R.drawable.ic_widget_angle) as? RotateDrawable ?: return null
        val degrees = offsetBy180(windDegree)
        
        // fromDegrees and toDegrees are the same, so the level below cannot change the angle.
        rotateDrawable.toDegrees = degrees
        rotateDrawable.fromDegrees = degrees
        rotateDrawable.level = 100
        return rotateDrawable.toBitmap()
    }

    @JvmStatic
    fun updateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // With no widget IDs, no views are built and no coroutine is started.
        if (appWidgetIds.isEmpty()) {
            return
        }

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_wind_large)

        // The item count comes from resources, and this layout never gets the chart backdrop.
        startWidgetUpdate(
            context = context,
            appWidgetManager = appWidgetManager,
            appWidgetIds = appWidgetIds,
            views = remoteViews,
            widgetProvider = WindLargeWidgetProvider::class.java,
            widgetItemCount = context.resources.getInteger(R.integer.widget_wind_large_item_count),
            applyChartBackdrop = false,
        )
    }

    @JvmStatic
    fun startWidgetUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        views: RemoteViews,
        widgetProvider: Class<*>,
        widgetItemCount: Int,
        applyChartBackdrop: Boolean,
    ) {
        // Each call makes its own scope on Dispatchers.Default, so it returns before the widget
        // content is updated.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            updateWidgetContent(
                context = context,
                views = views,
                widgetProvider = widgetProvider,
                appWidgetManager = appWidgetManager,
                appWidgetIds = appWidgetIds,
                widgetItemCount = widgetItemCount,
                applyChartBackdrop = applyChartBackdrop,
            )
        }
    }
}
