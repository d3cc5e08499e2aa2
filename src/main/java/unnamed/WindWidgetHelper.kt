/*
 * Builds and pushes the large wind widget. updateWidgets creates RemoteViews from the widget
 * layout and hands them to startWidgetUpdate, which runs updateWidgetContent in a coroutine on the
 * Default dispatcher. That function passes fillWind as the callback to
 * WidgetHelper.buildOpenIntent, sets the resulting tap intent and pushes the views to every given
 * widget id. fillWind fetches the forecast dataset by geohash and picks forecast slots by time.
 * createAngleBitmap renders each direction arrow at a fixed rotation.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.graphics.Bitmap
import android.graphics.drawable.RotateDrawable
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.garneria.tide.widget.WindLargeWidgetProvider
import com.brivanex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours

object WindWidgetHelper {
    /** The arrow's angle: wind directions name where the wind comes from, the arrow where it goes. */
    private fun offsetBy180(windDegree: Number): Float = (windDegree.toFloat() + 180f) % 360f

    @JvmStatic
    fun createAngleBitmap(context: Context, windDegree: Number): Bitmap? {
        // Gives null when the resource is not a RotateDrawable.
        val rotateDrawable = context.getDrawable(R.drawable.ic_widget_angle) as? RotateDrawable ?: return null
        val degrees = offsetBy180(windDegree)
        
        // With both ends of the rotation range at the same angle, the rotation is fixed whatever
        // the level; for example, a wind from 90 degrees draws the arrow at 270.
        rotateDrawable.toDegrees = degrees
        rotateDrawable.fromDegrees = degrees
        rotateDrawable.level = 100
        // Rendered at the drawable's intrinsic size.
        return rotateDrawable.toBitmap()
    }

    @JvmStatic
    fun updateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // With no widget ids there is nothing to update, and no coroutine is launched.
        if (appWidgetIds.isEmpty()) {
            return
        }

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_wind_large)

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
        // The scope is not stored, so nothing can cancel the update once it starts; this function
        // returns immediately.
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

    /**
     * Fills [views] for the place the wind widgets show (the favourite chosen for them in the widget
     * settings, else the saved location): the wind now, then [widgetItemCount] rows two hours apart
     * from two hours ahead, each with speed, gust and direction arrow. A tap opens the place.
     */
    suspend fun updateWidgetContent(
        context: Context,
        views: RemoteViews,
        widgetProvider: Class<*>,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetItemCount: Int,
        applyChartBackdrop: Boolean,
    ) {
        // The windCollectionId preference selects the favourite place for these widgets; the
        // intent returned here is the one a tap opens.
        val intent = WidgetHelper.buildOpenIntent(context, WidgetSettingPrefs::windCollectionId) { place, isCollection ->
            fillWind(context, views, place, isCollection, widgetItemCount)
        }
        if (applyChartBackdrop) {
            // updateWidgets passes false, so only callers that ask for it get the curved backdrop
            // on the items container.
            views.setInt(R.id.items, "setBackgroundResource", R.drawable.bg_widget_small_curve)
        }
        views.setOnClickPendingIntent(
            R.id.layout_root,
            PendingIntent.getActivity(
                context, widgetProvider.name.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // A single push for all ids, so every instance of this widget shows the same content.
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    private suspend fun fillWind(
        context: Context,
        views: RemoteViews,
        place: Triple<Double, Double, String>?,
        isCollection: Boolean,
        widgetItemCount: Int,
    ) {
        // With no place only the placeholder shows.
        if (place == null) {
            views.setViewVisibility(R.id.place_holder, View.VISIBLE)
            return
        }
        views.setViewVisibility(R.id.place_holder, View.GONE)
        val (lat, lng, name) = place
        views.setTextViewText(R.id.location, name)
        // The location icon, at the start position, marks whether the place came from a favourite
        // collection.
        views.setTextViewCompoundDrawables(
            R.id.location,
            if (isCollection) R.drawable.ic_widget_collection else R.drawable.ic_widget_location,
            0, 0, 0
        )
        // If the fetch fails or has no atmos data, the function returns with the location already
        // shown and the old readings left in place.
        val dataset = WidgetHelper.fetchWeatherParams(GeoHash.encode(lat, lng))?.atmos?.dataset ?: return
        // An empty ftime would make last() in slotAt throw, so the function stops here.
        if (dataset.ftime.isEmpty()) {
            return
        }
        val speedUnit = AppSettings.getSpeedUnit()
        val now = System.currentTimeMillis()
        // The first forecast slot at or after the time, else the last one.
        val slotAt = { time: Long -> dataset.ftime.firstOrNull { it.time >= time } ?: dataset.ftime.last() }

        // The slot index addresses the parallel wind, wdir and tmp arrays.
        val current = slotAt(now).index
        views.setTextViewText(R.id.wind_speed, TideMath.roundValue(speedUnit.unitValue(dataset.wind[current])).toString())
        views.setTextViewText(R.id.unit, speedUnit.unit(context))
        views.setImageViewBitmap(R.id.angle_icon, createAngleBitmap(context, dataset.wdir[current]))
        views.setTextViewText(R.id.direction, context.getString(CompassDirection.fromDegree(dataset.wdir[current].toDouble()).nameRes))
        views.setTextViewText(
            R.id.temperature,
            TideMath.formatTemperature(dataset.tmp[current], AppSettings.getTemperatureUnit()) + "°"
        )

        // Clears the old rows first so repeated updates do not pile them up.
        views.removeAllViews(R.id.items)
        for (i in 0 until widgetItemCount) {
            // Row i targets now plus 2(i+1) hours: with 3 rows these are +2, +4 and +6 hours, the
            // last being 21,600,000 ms. Times past the end of the forecast all fall back to the
            // last slot.
            val slot = slotAt(now + (2L * (i + 1)).hours.inWholeMilliseconds)
            val wind = dataset.wind[slot.index]
            val item = RemoteViews(context.packageName, R.layout.widget_wind_large_item)
            item.setTextViewText(R.id.time, TimeFormats.timeString(slot.hour.toLong()))
            item.setTextViewText(R.id.wind, TideMath.roundValue(speedUnit.unitValue(wind)).toString())
            // The level colour at about half opacity, as in the settings preview.
            val windColor = TideMath.windLevel(wind).color
            item.setInt(
                R.id.wind, "setBackgroundColor",
                Color.argb(127, Color.red(windColor), Color.green(windColor), Color.blue(windColor))
            )
            // The gust series can be shorter than the forecast; a missing gust shows "-".
            val gust = dataset.gust.getOrNull(slot.index)
            item.setTextViewText(R.id.gust, if (gust != null) TideMath.roundValue(speedUnit.unitValue(gust)).toString() else "-")
            item.setImageViewBitmap(R.id.angle, createAngleBitmap(context, dataset.wdir[slot.index]))
            views.addView(R.id.items, item)
        }
    }
}
