package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.garneria.tide.network.Collect
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.network.WeatherParamsV2
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.activity.SplashActivity
import com.garneria.tide.utils.TideDataLoader
import com.garneria.tide.widget.TideLargeWidgetProvider
import com.garneria.tide.widget.TideSmallWidgetProvider
import com.garneria.tide.widget.WindLargeWidgetProvider
import com.garneria.tide.widget.WindSmallWidgetProvider
import com.brivanex.R
import java.io.File
import kotlin.io.readText

/**
 * Returns the point to open (latitude, longitude, name), whether a saved collection marker
 * supplied it, and the marker's file name. Any missing step falls back to the default location
 * with false and null.
 */
fun loadCollectionMarker(context: Context, function: () -> String?): Triple<Triple<Double, Double, String>?, Boolean, String?> {
    val s = function()
    val defaultLocation = AppPrefs.defaultLocation()
    if (s != null) {
        val deviceId = DeviceInfo.deviceId()
        // Markers are stored per device under filesDir/collection/<deviceId>, and the file name
        // comes from function.
        val deviceDir = File(context.filesDir, "collection/$deviceId")
        val file = File(deviceDir, s)
        val marker = if (file.exists()) {
            JsonHolder.codec(JsonHolder.INSTANCE).fromJson(file.readText(), TypeRef(Collect.Marker::class.java)) as Collect.Marker?
        } else null
        if (marker != null) {
            // coords[0] becomes the latitude and coords[1] the longitude, matching how
            // buildOpenIntent destructures the result.
            val coords = GeohashDecoder.decode(marker.geohash)
            return Triple(Triple(coords[0], coords[1], marker.name), true, s)
        }
        return Triple(defaultLocation, false, null)
    }
    return Triple(defaultLocation, false, null)
}

/**
 * function2 always runs before the intent is built, and may receive null coordinates. With no
 * coordinates at all, SplashActivity opens instead of HomeActivity.
 */
suspend fun buildOpenIntent(context: Context, function: () -> String?, function2: suspend (Triple<Double, Double, String>?, Boolean) -> Any?): Intent {
    val (coords, isCollectionSelected, pointName) = loadCollectionMarker(context, function)
    function2(coords, isCollectionSelected)
    if (coords != null) {
        val (lat, lon, name) = coords
        // pointName is non-null only when a marker was loaded. Otherwise the point carries empty
        // ids and a false flag.
        val point = if (pointName != null) {
            Collect.MapTidePoint(pointName, name, lat, lon, true)
        } else {
            Collect.MapTidePoint("", "", lat, lon, false)
        }
        return ScreenHelper.createIntent(context, HomeActivity::class.java, Multi(point, 8), 2)
    }
    return Intent(context, SplashActivity::class.java)
}

/**
 * Tide and wind updaters are called even when their id arrays are empty. The two weather layouts
 * launch their coroutine only when at least one widget exists.
 */
fun updateAllWidgets(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    val tideWidgetIds = manager.getAppWidgetIds(ComponentName(context, TideLargeWidgetProvider::class.java))
    TideLargeWidgetProvider.updateAppWidgets(context, manager, tideWidgetIds)
    val smallTideWidgetIds = manager.getAppWidgetIds(ComponentName(context, TideSmallWidgetProvider::class.java))
    TideSmallWidgetProvider.updateAppWidgets(context, manager, smallTideWidgetIds)
    val largeWidgetIds = manager.getAppWidgetIds(ComponentName(context, WidgetLayoutConstants::class.java))
    if (largeWidgetIds.isNotEmpty()) {
        val views = RemoteViews(context.packageName, R.layout.widget_weather_large)
        CoroutineLauncher.launch(CoroutineScopeProvider.create(Messages.DEFAULT_ENTRY), null, WidgetUpdateLambda(context, views, largeWidgetIds, manager, null), 3)
    }
    val baseWidgetIds = manager.getAppWidgetIds(ComponentName(context, BaseWidgetProvider::class.java))
    if (baseWidgetIds.isNotEmpty()) {
        val views = RemoteViews(context.packageName, R.layout.widget_weather_small)
        CoroutineLauncher.launch(CoroutineScopeProvider.create(Messages.DEFAULT_ENTRY), null, WidgetUpdateLambda(context, views, manager, baseWidgetIds, null, 3), 3)
    }
    val windLargeWidgetIds = manager.getAppWidgetIds(ComponentName(context, WindLargeWidgetProvider::class.java))
    WindLargeWidgetUpdater.update(context, manager, windLargeWidgetIds)
    val windSmallWidgetIds = manager.getAppWidgetIds(ComponentName(context, WindSmallWidgetProvider::class.java))
    WindSmallWidgetUpdater.update(context, manager, windSmallWidgetIds)
}

/**
 * "weather_model" 0 uses the v1 call and 1 uses V2 converted to the v1 shape. Any other value or
 * missing data gives null.
 */
suspend fun fetchWeatherParams(s: String): WeatherParams? {
    val pref = AppPrefs.preferences().getInt("weather_model", 0)
    if (pref == 0) {
        return (TideDataLoader.getWeather(s) as ResultHolder).data as WeatherParams?
    }
    if (pref == 1) {
        val v2 = (TideDataLoader.getWeatherV2(s) as ResultHolder).data as WeatherParamsV2?
        if (v2 != null) {
            return WeatherParamsV2.weatherV2ToV1(v2)
        }
        return null
    }
    return null
}
