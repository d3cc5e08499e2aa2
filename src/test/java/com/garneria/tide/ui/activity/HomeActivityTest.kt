/*
 * Starts HomeActivity with the intent ScreenHelper.createIntent builds for a point made from a
 * Collect.Marker, and checks it against the data TestServer serves. Every test first calls
 * loaded(), so the dock is only touched once a TideDataHolder is in pendingState and a tab is
 * visible. The dock buttons icDocker1 to icDocker3 show HomeFragment1 to HomeFragment3, and the
 * conversion button is hidden on the first tab and shown on the third. EventBus posts drive the
 * reactions to a deleted favourite and to an index update.
 */
package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Collect
import com.garneria.tide.network.TestServer
import com.garneria.tide.ui.fragment.HomeFragment1
import com.garneria.tide.ui.fragment.HomeFragment2
import com.garneria.tide.ui.fragment.HomeFragment3
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.CollectionDeletedEvent
import unnamed.MultiLambda
import unnamed.ScreenHelper
import unnamed.TideDataHolder
import unnamed.UpdateIndexEvent

/** The point forecast screen: one place's data from the server, shown in the dock's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The point every test opens; its id m1 and geohash match the marker posted in the deletion
     * test.
     */
    private val quay = Collect.Marker("m1", "gcp1r0", "Town Quay", 0L, 0).mapMapTidePoint()

    /** HomeActivity started with the intent that the app opens it with for [point] (ScreenHelper.openHome). */
    private fun startHome(point: Collect.MapTidePoint): HomeActivity {
        val intent = ScreenHelper.createIntent(context, HomeActivity::class.java, MultiLambda(point, 8), 2)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
    }

    /**
     * This gives null while zero or two fragments are visible, so callers keep waiting through a
     * switch instead of seeing the old tab.
     */
    private fun HomeActivity.shownTab(): Fragment? = supportFragmentManager.fragments.singleOrNull { it.isVisible }

    /**
     * It waits for both the holder and a visible tab, so no test touches the dock before the first
     * tab is attached.
     */
    private fun HomeActivity.loaded(): TideDataHolder = waitFor { pendingState.get()?.takeIf { shownTab() != null } }

    @Test
    fun startedWithAPointItLoadsThePlacesDataAndShowsTheTideTab() {
        val home = startHome(quay)
        val holder = home.loaded()

        assertEquals(quay, holder.point)
        assertNotNull(holder.primaryTides)
        assertNotNull(holder.secondaryTides)
        assertNotNull(holder.primaryModel.weather)
        assertNotNull(holder.primaryModel.wave)
        assertNotNull(holder.secondaryModel.weather)
        assertNotNull(holder.solarRadiation)
        assertTrue(home.shownTab() is HomeFragment1)
        assertTrue(home.binding.icDocker1.isSelected)
        assertEquals("Town Quay", home.findViewById<TextView>(R.id.tide_name)!!.text.toString())
    }

    @Test
    fun aDockTapSwitchesTabsAndTheModelButtonShowsOnlyOnWindAndWeather() {
        val home = startHome(quay)
        home.loaded()
        assertEquals(View.GONE, home.binding.conversionButton.visibility)

        home.binding.icDocker3.performClick()
        val weather = waitFor { home.shownTab() as? HomeFragment3 }
        assertTrue(home.binding.icDocker3.isSelected)
        assertFalse(home.binding.icDocker1.isSelected)
        assertEquals(View.VISIBLE, home.binding.conversionButton.visibility)

        // Tapping the tab that shows changes nothing.
        home.binding.icDocker3.performClick()
        waitFor { true }
        assertSame(weather, home.shownTab())

        home.binding.icDocker1.performClick()
        waitFor { home.shownTab() as? HomeFragment1 }
        assertEquals(View.GONE, home.binding.conversionButton.visibility)
    }

    @Test
    fun theShareButtonSharesAPictureOfTheScreen() {
        // FileProvider keeps the roots of the first app it served (another test's); this test's app needs its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val home = startHome(quay)
        home.loaded()
        home.binding.menuButton.performClick()
        // The share is prepared asynchronously, so the chooser is polled for; it carries the
        // ACTION_SEND intent in EXTRA_INTENT.
        val chooser = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("share_bitmap_v1.jpg", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // The picture file under cacheDir/share must be non-empty, and the menu button must be
        // enabled again afterwards.
        assertTrue(File(context.cacheDir, "share/share_bitmap_v1.jpg").length() > 0)
        assertTrue(home.binding.menuButton.isEnabled)
    }

    @Test
    fun theModelButtonSwitchesTheWeatherModelForTheTabs() {
        val home = startHome(quay)
        home.loaded()
        home.binding.icDocker2.performClick()
        val model0 = waitFor { home.shownTab() as? HomeFragment2 }
        assertEquals(0, model0.requireArguments().getInt("model_conversion"))

        home.binding.conversionButton.performClick()
        // The model choices are in a popup window; tapping its ecm_wf9 entry selects model 1.
        shadowOf(home.application).latestPopupWindow.contentView.findViewById<View>(R.id.ecm_wf9)!!.performClick()
        // A model switch replaces the fragment, so the wait is for a HomeFragment2 other than
        // model0; both the weather_model preference and the new fragment's model_conversion
        // argument become 1.
        val model1 = waitFor { (home.shownTab() as? HomeFragment2)?.takeIf { it !== model0 } }
        assertEquals(1, AppPreferences.getPrefs().getInt("weather_model", 0))
        assertEquals(1, model1.requireArguments().getInt("model_conversion"))
    }

    @Test
    fun deletingTheShownFavouriteKeepsThePlaceAsNoFavourite() {
        val home = startHome(quay)
        home.loaded()
        // A deletion with a different id leaves the shown point a marker.
        EventBus.getDefault().post(CollectionDeletedEvent(Collect.Marker("other", "u4pruyd", "Elsewhere", 0L, 0)))
        assertTrue(home.selectedPoint2.isMarker)

        // The matching id turns the shown point into a plain place at the same position, and the
        // point is written back into the intent's TAG1 extra.
        EventBus.getDefault().post(CollectionDeletedEvent(Collect.Marker("m1", "gcp1r0", "Town Quay", 0L, 0)))
        val point = home.selectedPoint2
        assertFalse(point.isMarker)
        assertEquals(quay.lat, point.lat, 0.0)
        assertEquals(point, home.intent.getParcelableExtra<Collect.MapTidePoint>("TAG1"))
    }

    @Test
    fun anIndexUpdateReloadsThePlaceOnTheSameTab() {
        val home = startHome(quay)
        val first = home.loaded()
        home.binding.icDocker3.performClick()
        val before = waitFor { home.shownTab() as? HomeFragment3 }

        // The update makes the activity load again: a new holder replaces the first, the third tab
        // is rebuilt as a new fragment, and its dock button stays selected.
        EventBus.getDefault().post(UpdateIndexEvent())
        val second = waitFor { home.pendingState.get()?.takeIf { it !== first && home.shownTab() != null } }
        assertNotSame(first, second)
        val after = home.shownTab()
        assertTrue(after is HomeFragment3)
        assertNotSame(before, after)
        assertTrue(home.binding.icDocker3.isSelected)
    }
}
