/*
 * Robolectric tests of the home-screen widgets. Widgets are created or bound through the shadow
 * AppWidgetManager and read back from the views it holds. Places come from
 * AppPreferences.saveLocation, and data from the test server, which one test makes unreachable.
 * Each test first makes WorkManager available: the first test through the manifest's start-up
 * provider, the others through startWorkManager. The tests cover the first drawing of each
 * provider, the configure screen's result and saved place, the refresh worker redrawing bound
 * widgets, and the tide widget's no-data view.
 */
package com.garneria.tide.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.WidgetConfigActivity
import com.garneria.tide.ui.activity.WidgetConfigTideActivity
import com.garneria.tide.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPreferences
import unnamed.PreviewItem
import unnamed.UserSyncCoroutine
import unnamed.WidgetSettingPrefs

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
    private val manager = AppWidgetManager.getInstance(context)

    /**
     * Looks up a view in what the shadow manager last drew for the widget id. The !! makes a
     * missing view fail at the call.
     */
    private fun shown(id: Int, view: Int) = shadowOf(manager).getViewFor(id).findViewById<View>(view)!!

    private fun text(id: Int, view: Int) = (shown(id, view) as TextView).text.toString()

    /**
     * WorkManager for this test's application, as the start-up provider makes it on a device. The
     * process keeps one WorkManager, so one made for an earlier test's application is replaced.
     */
    private fun startWorkManager() {
        val configuration = Configuration.Builder().build()
        // setDelegate installs a WorkManager bound to this test's context, and the built
        // configuration's own task executor runs its tasks.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }

    @Test
    fun eachWidgetShowsTheSavedPlacesForecast() {
        // As a device does on start: the manifest's start-up provider starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brivanex.androidx-startup")
        // Every widget below must show this place's name.
        AppPreferences.saveLocation(31.23, 121.49, "Shanghai")
        // Each triple pairs a provider with its layout and the view that carries its forecast
        // value, which differs for each widget type.
        listOf(
            Triple(TideSmallWidgetProvider::class.java, R.layout.widget_tide_small, R.id.wave_height),
            Triple(TideLargeWidgetProvider::class.java, R.layout.widget_tide_large, R.id.constituent),
            Triple(WindSmallWidgetProvider::class.java, R.layout.widget_wind_small, R.id.wind_speed),
            Triple(WindLargeWidgetProvider::class.java, R.layout.widget_wind_large, R.id.direction),
            Triple(WeatherSmallWidgetProvider::class.java, R.layout.widget_weather_small, R.id.weather_text),
            Triple(WeatherLargeWidgetProvider::class.java, R.layout.widget_weather_large, R.id.temperature_peek)
        ).forEach { (provider, layout, value) ->
            val id = shadowOf(manager).createWidget(provider, layout)
            // While either text is empty, each of up to 200 rounds advances the main looper by 50
            // ms and sleeps 10 ms, which comes to at most 10 s of looper time (200 × 50 ms). Once
            // both texts are filled, the remaining rounds do nothing.
            repeat(200) {
                if (text(id, value).isEmpty() || text(id, R.id.location).isEmpty()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(10)
                }
            }
            // The provider's name is the assertion message, so a failure tells which widget stayed
            // empty.
            assertEquals(provider.simpleName, "Shanghai", text(id, R.id.location))
            assertNotEquals(provider.simpleName, "", text(id, value))
        }
    }

    @Test
    fun theConfigureScreenSavesThePlacePickedAndReturnsTheWidgetId() {
        startWorkManager()
        AppPreferences.saveLocation(31.23, 121.49, "Shanghai")
        // Logs a user in, adds a collection named Town Quay on the server, then runs
        // UserSyncCoroutine for that user, so the configure screen has a second place to offer.
        runBlocking {
            val user = TestServer.logIn("widgets@example.org")
            Request.api.addOrUpdateCollection(mutableMapOf("name" to "Town Quay", "geohash" to "gcp1r0")).syncex()
            UserSyncCoroutine(user, context)
        }
        val id = shadowOf(manager).createWidget(TideLargeWidgetProvider::class.java, R.layout.widget_tide_large)

        // The launcher starts the provider's configure activity with the new widget's id.
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(context, WidgetConfigTideActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // WidgetConfigTideActivity finishes at once and hands over to WidgetConfigActivity, whose
        // intent is taken from the next started activity.
        val tab = Robolectric.buildActivity(WidgetConfigTideActivity::class.java, configure).setup().get()
        assertTrue(tab.isFinishing)
        val settings = Robolectric.buildActivity(WidgetConfigActivity::class.java, shadowOf(tab).nextStartedActivity)
            .setup().visible().get()
        // The wait ends once both the tide and the wind fragments' place texts carry a PreviewItem
        // tag.
        val place = waitFor {
            settings.tideFragment.binding.placeText.takeIf { settings.windFragment.binding.placeText.tag is PreviewItem && it.tag is PreviewItem }
        }
        assertEquals("Shanghai", place.text.toString())

        place.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        assertEquals("Town Quay", place.text.toString())
        settings.findViewById<View>(R.id.save)!!.performClick()

        // Saving finishes with RESULT_OK and the same widget id, which a launcher needs from a
        // configure activity. It also stores the picked item's id as the tide collection.
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertEquals(id, shadowOf(settings).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertEquals((place.tag as PreviewItem).id, WidgetSettingPrefs.tideCollectionId())
        // The widget then redraws with the new place and a wind value.
        waitFor { text(id, R.id.location).takeIf { it == "Town Quay" } }
        waitFor { text(id, R.id.wind_speed).takeIf { it.isNotEmpty() } }
    }

    @Test
    fun theRefreshWorkerRedrawsEveryWidget() {
        startWorkManager()
        // Widgets the host already holds: the worker alone draws them, so no earlier refresh that
        // read the old place can land after the worker's.
        val tide = 1
        val wind = 2
        // Ids 1 and 2 are bound to the two small providers without drawing them.
        shadowOf(manager).bindAppWidgetId(tide, ComponentName(context, TideSmallWidgetProvider::class.java))
        shadowOf(manager).bindAppWidgetId(wind, ComponentName(context, WindSmallWidgetProvider::class.java))
        // For each place in turn, the test saves it, runs the worker once, waits for SUCCEEDED,
        // and then waits for both widgets to show that place. The second round shows the worker
        // redrawing them from Shanghai to Hong Kong.
        for ((latitude, longitude, place) in listOf(Triple(31.23, 121.49, "Shanghai"), Triple(22.3, 114.2, "Hong Kong"))) {
            AppPreferences.saveLocation(latitude, longitude, place)
            val work = OneTimeWorkRequest.from(WidgetWorker::class.java)
            WorkManager.getInstance(context).enqueue(work)
            waitFor { WorkManager.getInstance(context).getWorkInfoById(work.id).get().state.takeIf { it == WorkInfo.State.SUCCEEDED } }
            waitFor {
                listOf(tide, wind).map { shadowOf(manager).getViewFor(it)?.findViewById<TextView>(R.id.location)?.text?.toString() }
                    .takeIf { it == listOf(place, place) }
            }
        }
    }

    @Test
    fun withTheServerUnreachableATideWidgetShowsItsNoDataView() {
        startWorkManager()
        AppPreferences.saveLocation(-33.86, 151.21, "Sydney")
        // While the server is unreachable, a new large tide widget still shows the saved place,
        // but shows its empty view instead of the curve and leaves the wind speed blank.
        TestServer.whileUnreachable {
            val id = shadowOf(manager).createWidget(TideLargeWidgetProvider::class.java, R.layout.widget_tide_large)
            waitFor { text(id, R.id.location).takeIf { it == "Sydney" } }
            assertEquals(View.VISIBLE, shown(id, R.id.curve_empty).visibility)
            assertEquals(View.GONE, shown(id, R.id.curve).visibility)
            assertEquals("", text(id, R.id.wind_speed))
        }
    }
}
