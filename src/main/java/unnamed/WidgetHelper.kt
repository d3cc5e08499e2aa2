/*
 * Picks the location a widget opens: the current user's saved collection marker, or else the saved
 * default location. It then builds an intent to the home screen, or to the splash screen when
 * there is no location. It also refreshes every tide, weather and wind widget. Weather parameters
 * come from the v1 or v2 source that a preference selects.
 */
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
import com.garneria.tide.utils.getWeather
import com.garneria.tide.utils.getWeatherV2
import com.garneria.tide.widget.WeatherLargeWidgetProvider
import com.garneria.tide.widget.WeatherSmallWidgetProvider
import com.garneria.tide.widget.TideLargeWidgetProvider
import com.garneria.tide.widget.TideSmallWidgetProvider
import com.garneria.tide.widget.WindLargeWidgetProvider
import com.garneria.tide.widget.WindSmallWidgetProvider
import com.brivanex.R
import java.io.File
import kotlin.io.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object WidgetHelper {

    @JvmStatic
    fun loadCollectionMarker(context: Context, function: () -> String?): Triple<Triple<Double, Double, String>?, Boolean, String?> {
        val s = function()
        val defaultLocation = AppPreferences.getSavedLocation()
        if (s != null) {
            val userNo = AccountStore.userNo()
            // Markers are stored per user under filesDir/collection/<userNo>, and the file name
            // comes from function.
            val accountDir = File(context.filesDir, "collection/$userNo")
            val file = File(accountDir, s)
            val marker = if (file.exists()) {
                // The file's whole text is parsed as a Collect.Marker.
                GsonFactory.gson.fromJson(file.readText(), Collect.Marker::class.java)
            } else null
            if (marker != null) {
                // Index 0 becomes the first triple value and index 1 the second, which
                // buildOpenIntent reads as latitude and longitude.
                val coords = GeoHash.decode(marker.geohash)
                return Triple(Triple(coords[0], coords[1], marker.name), true, s)
            }
            return Triple(defaultLocation, false, null)
        }
        return Triple(defaultLocation, false, null)
    }

    @JvmStatic
    suspend fun buildOpenIntent(context: Context, function: () -> String?, function2: suspend (Triple<Double, Double, String>?, Boolean) -> Any?): Intent {
        val (coords, isCollectionSelected, pointName) = loadCollectionMarker(context, function)
        // The callback gets the location and flag, and finishes before the intent is built.
        function2(coords, isCollectionSelected)
        if (coords != null) {
            val (lat, lon, name) = coords
            // pointName is non-null only for a collection marker, so only that point carries a
            // file name, a marker name and true; the default location gets empty strings and
            // false.
            val point = if (pointName != null) {
                Collect.MapTidePoint(pointName, name, lat, lon, true)
            } else {
                Collect.MapTidePoint("", "", lat, lon, false)
            }
            return ScreenHelper.createIntent(context, HomeActivity::class.java, MultiLambda(point, 8), 2)
        }
        // A null location means no marker and no saved default, so the app opens at the splash
        // screen.
        return Intent(context, SplashActivity::class.java)
    }

    @JvmStatic
    fun updateAllWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val tideWidgetIds = manager.getAppWidgetIds(ComponentName(context, TideLargeWidgetProvider::class.java))
        TideWidgetUpdater2.updateAppWidgets(context, manager, tideWidgetIds)
        val smallTideWidgetIds = manager.getAppWidgetIds(ComponentName(context, TideSmallWidgetProvider::class.java))
        TideSmallWidgetUpdater.updateAppWidgets(context, manager, smallTideWidgetIds)
        val largeWidgetIds = manager.getAppWidgetIds(ComponentName(context, WeatherLargeWidgetProvider::class.java))
        // Weather widgets are updated only when some exist. Each size gets its own layout and
        // starts a coroutine on Dispatchers.Default in a new scope, and this method returns
        // without waiting for it.
        if (largeWidgetIds.isNotEmpty()) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_large)
            CoroutineLauncher.launch(CoroutineScope(Dispatchers.Default), null, WidgetUpdateBlock(context, views, manager, largeWidgetIds, null, 2), 3)
        }
        val baseWidgetIds = manager.getAppWidgetIds(ComponentName(context, WeatherSmallWidgetProvider::class.java))
        if (baseWidgetIds.isNotEmpty()) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_small)
            CoroutineLauncher.launch(CoroutineScope(Dispatchers.Default), null, WidgetUpdateBlock(context, views, manager, baseWidgetIds, null, 3), 3)
        }
        val windLargeWidgetIds = manager.getAppWidgetIds(ComponentName(context, WindLargeWidgetProvider::class.java))
        WindWidgetHelper.updateWidgets(context, manager, windLargeWidgetIds)
        val windSmallWidgetIds = manager.getAppWidgetIds(ComponentName(context, WindSmallWidgetProvider::class.java))
        WindSmallWidgetUpdater.updateAppWidgets(context, manager, windSmallWidgetIds)
    }

    @JvmStatic
    suspend fun fetchWeatherParams(s: String): WeatherParams? {
        // With "weather_model" 0 the v1 value is returned. With 1 a v2 result is converted to v1,
        // and a null v2 result gives null. Any other value also gives null.
        val pref = AppPreferences.get().getInt("weather_model", 0)
        if (pref == 0) {
            return getWeather(s).value
        }
        if (pref == 1) {
            val v2 = getWeatherV2(s).value
            if (v2 != null) {
                return WeatherParamsV2.weatherV2ToV1(v2)
            }
            return null
        }
        return null
    }
}
