package com.garneria.tide.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences

/** The home-screen widgets, added as a launcher adds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class WidgetTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun eachWidgetShowsTheSavedPlacesForecast() {
        // As a device does on start: the manifest's start-up provider starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brivanex.androidx-startup")
        AppPreferences.saveLocation(31.23, 121.49, "Shanghai")
        val manager = AppWidgetManager.getInstance(context)
        listOf(
            Triple(TideSmallWidgetProvider::class.java, R.layout.widget_tide_small, R.id.wave_height),
            Triple(TideLargeWidgetProvider::class.java, R.layout.widget_tide_large, R.id.constituent),
            Triple(WindSmallWidgetProvider::class.java, R.layout.widget_wind_small, R.id.wind_speed),
            Triple(WindLargeWidgetProvider::class.java, R.layout.widget_wind_large, R.id.direction),
            Triple(WeatherSmallWidgetProvider::class.java, R.layout.widget_weather_small, R.id.weather_text),
            Triple(WeatherLargeWidgetProvider::class.java, R.layout.widget_weather_large, R.id.temperature_peek)
        ).forEach { (provider, layout, value) ->
            val id = shadowOf(manager).createWidget(provider, layout)
            val text = { view: Int -> shadowOf(manager).getViewFor(id).findViewById<TextView>(view)!!.text.toString() }
            repeat(200) {
                if (text(value).isEmpty() || text(R.id.location).isEmpty()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(10)
                }
            }
            assertEquals(provider.simpleName, "Shanghai", text(R.id.location))
            assertNotEquals(provider.simpleName, "", text(value))
        }
    }
}
