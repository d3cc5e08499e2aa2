/*
 * Exercises the parameter settings screen and the tide datum screen it opens, against the test
 * server. Around each test the instance registers on the default EventBus and records each
 * DatumEvent, so a test can check what the datum screen posted. Unit and model choices are made in
 * popup windows, which are found through the shadow window manager rather than the activity's
 * views. The datum screen is built from the intent the parameter screen started. Effects are then
 * checked elsewhere: tide text on Mine, stored preferences and the weather cache.
 */
package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.WindowManagerImpl
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.utils.LengthUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertNotNull
import kotlinx.coroutines.runBlocking
import unnamed.GeoHash
import unnamed.Logger2
import unnamed.WidgetHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.ActivityParameterSettingsBinding
import unnamed.AppPreferences
import unnamed.AppSettings
import unnamed.DatumEvent
import unnamed.TideDatumBinding

/** Parameter settings: a unit chosen in its popup, and the tide datum screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ParameterSettingsActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private val events = mutableListOf<DatumEvent>()

    @Subscribe
    fun onDatum(event: DatumEvent) {
        events += event
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun stopListening() = EventBus.getDefault().unregister(this)

    private fun startParameters() = Robolectric.buildActivity(ParameterSettingsActivity::class.java).setup().visible().get()

    private fun ParameterSettingsActivity.rows() = getBinding() as ActivityParameterSettingsBinding

    /** The option of the popup window shown last. */
    private fun popupOption(activity: ParameterSettingsActivity, id: Int): View {
        // Idling lets the popup's window be added before the list is read, and the last window is
        // taken to be the popup just opened.
        shadowOf(Looper.getMainLooper()).idle()
        // Popup windows are added to the window manager, not to the activity's content view, so
        // the shadow WindowManagerImpl is where they can be found.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl).views
        return windows.last().findViewById(id)!!
    }

    /**
     * Gives the tides text of the first laid-out child that has a tides view, or null when none
     * has one.
     */
    private fun RecyclerView.tidesText(): String? = (0 until childCount)
        .firstNotNullOfOrNull { getChildAt(it).findViewById<TextView>(R.id.tides)?.text?.toString() }

    @Test
    fun aLengthUnitChosenInItsPopupShowsOnMinesTides() {
        val context = ApplicationProvider.getApplicationContext<TideApplication>()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.9
            longitude = -1.4
        }
        val list = Robolectric.buildActivity(MineActivity::class.java).setup().visible().get().binding().list
        val tides = waitFor {
            shadowOf(manager).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            list.tidesText()?.takeIf { it.isNotBlank() }
        }
        // The tide text itself is the failure message, so a failure shows what Mine printed before
        // the unit change.
        assertFalse(tides, "ft" in tides)

        val parameters = startParameters()
        assertEquals("m", parameters.rows().lengthUnitText.text.toString())
        parameters.rows().lengthUnitLayout.performClick()
        popupOption(parameters, R.id.length_ft).performClick()

        assertEquals("ft", parameters.rows().lengthUnitText.text.toString())
        assertEquals(LengthUnit.FT, AppSettings.getLengthUnit())
        // The Mine list built earlier is still alive, so this waits for that same list to redraw
        // in feet.
        waitFor { list.tidesText()?.takeIf { "ft" in it } }
    }

    @Test
    fun aDatumChosenIsSavedPostedAndShownOnTheParameterScreen() {
        val parameters = startParameters()
        assertEquals("Classic tide table", parameters.rows().datumText.text.toString())
        parameters.rows().datumLayout.performClick()
        val intent = shadowOf(parameters).nextStartedActivity
        assertEquals(TideDatumActivity::class.java.name, intent.component!!.className)

        val datum = Robolectric.buildActivity(TideDatumActivity::class.java, intent).setup().visible().get()
        val rows = datum.getBinding() as TideDatumBinding
        rows.optionRow2.performClick()
        assertEquals(View.VISIBLE, rows.optionIndicator2.visibility)
        assertEquals(View.GONE, rows.optionIndicator1.visibility)
        rows.toolbar.backButton.performClick()

        assertEquals(1, AppPreferences.getPrefs().getInt("datum_mode", 0))
        // List equality demands exactly one DatumEvent(1, true); a second post or another value
        // fails it.
        assertEquals(listOf(DatumEvent(1, true)), events)
        // Idling lets the parameter screen update its datum text after the datum screen has
        // closed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mean sea level", parameters.rows().datumText.text.toString())
    }

    @Test
    fun theQuestionButtonOpensTheHelpPageOfTheAppsHost() {
        val parameters = startParameters()
        parameters.rows().toolbar.actionButton.performClick()
        val intent = shadowOf(parameters).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("Help", page.binding().toolbarBinding.titleText.text.toString())
        // The help URL is the server's baseUrl followed by "v1/help/en".
        assertEquals(TestServer.server.baseUrl() + "v1/help/en", shadowOf(page.binding().webView).lastLoadedUrl)
    }

    @Test
    fun leavingTheDatumScreenWithoutAChoiceSavesAndPostsNothing() {
        val datum = Robolectric.buildActivity(TideDatumActivity::class.java).setup().visible().get()
        (datum.getBinding() as TideDatumBinding).toolbar.backButton.performClick()
        assertNull(AppPreferences.getPrefs().all["datum_mode"])
        // Comparing with an empty list fails on any event the back press might have posted.
        assertEquals(emptyList<DatumEvent>(), events)
    }

    @Test
    fun theWeatherModelChosenIsStoredAndTheForecastIsThenAskedOfIt() {
        val parameters = startParameters()
        assertEquals(parameters.getString(R.string.gfs_25), parameters.rows().weatherModelText.text.toString())
        parameters.rows().weatherModelLayout.performClick()
        popupOption(parameters, R.id.ecm_wf9).performClick()

        assertEquals(parameters.getString(R.string.ecm_wf_9), parameters.rows().weatherModelText.text.toString())
        assertEquals(1, AppPreferences.getPrefs().getInt("weather_model", 0))
        // The widgets' forecast now comes from the ECMWF request, whose answer the loader keeps.
        val key = GeoHash.encode(50.9, -1.4)
        val weather = runBlocking { WidgetHelper.fetchWeatherParams(key) }
        assertNotNull(weather?.atmos)
        // The answer is cached under "weather_v2" while "weather" stays empty, which tells the two
        // request paths apart.
        assertNotNull(Logger2.load(key, "weather_v2"))
        assertNull(Logger2.load(key, "weather"))
    }
}
