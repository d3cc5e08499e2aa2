/*
 * Drives HomeFragment2 inside HomeActivity: startHome launches the activity for the quay, and
 * windWaveTab waits for the first load, taps dock button 2 and polls until the visible fragment's
 * single child is a TableFragment with rows. Extension helpers read that child as a TableFragment
 * or a CurveFragment and the table adapter's items as HourEntry rows. The tests compare rows with
 * the forecast held in pendingState2.primaryModel, pick another day and flip between table and
 * curve, run WaveWeatherUpdate directly with wave data that has no times, check the logged-out
 * placeholder, and check that the guide dialogs appear once.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.texts
import com.garneria.tide.waitFor
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Collect
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.activity.HomeActivity
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.GuideOverlayDialog
import unnamed.MultiLambda
import unnamed.ScreenHelper
import unnamed.WaveWeatherUpdate
import kotlinx.coroutines.runBlocking

/** The wind and waves tab: a day's hours of the place's wave and weather forecast as a table or a curve. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragment2Test {
    /**
     * Starts the test server once for the class, before any test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * The application context, used to build the launch intent.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val quay = Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986)

    /**
     * Returns as soon as the activity is resumed and visible; windWaveTab does the waiting.
     */
    private fun startHome(): HomeActivity {
        val intent = ScreenHelper.createIntent(context, HomeActivity::class.java, MultiLambda(quay, 8), 2)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
    }

    /** Tab 2 of [home], tapped in the dock, once its table has rows. */
    private fun windWaveTab(home: HomeActivity): HomeFragment2 {
        // The dock is tapped only once pendingState holds a value.
        waitFor { home.pendingState.get() }
        home.binding.icDocker2.performClick()
        return waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment2>()
                .firstOrNull { it.isVisible && it.table()?.rows()?.isNotEmpty() == true }
        }
    }

    /**
     * singleOrNull gives null while there is no child or more than one, for example during a swap,
     * and the as? cast gives null for a curve child.
     */
    private fun HomeFragment2.table() = childFragmentManager.fragments.singleOrNull() as? HomeFragment2.TableFragment

    /**
     * Null unless the single child is the curve page.
     */
    private fun HomeFragment2.curve() = childFragmentManager.fragments.singleOrNull() as? HomeFragment2.CurveFragment

    /**
     * The as? cast gives null before the list has an adapter; the items are then cast unchecked to
     * HourEntry.
     */
    @Suppress("UNCHECKED_CAST")
    private fun HomeFragment2.TableFragment.rows(): List<HourEntry>? =
        (binding.list.adapter as? WindWaveTableAdapter)?.items as List<HourEntry>?

    private fun WeatherParams.FTime.isOn(day: Calendar) =
        year == day[Calendar.YEAR] && month == day[Calendar.MONTH] && this.day == day[Calendar.DAY_OF_MONTH]

    @Test
    fun theTableShowsEachHourOfTheDayWithThePlacesWavesAndWeather() {
        val home = startHome()
        // Leaves the loaded activity reachable, so its forecast can be read as the expected data.
        val tab = windWaveTab(home)
        val forecast = home.pendingState2.primaryModel
        val weather = forecast.weather!!.atmos!!.dataset
        val waves = forecast.wave!!.dataset
        val today = GregorianCalendar()
        // Today's wave steps keyed by hour; if two steps share an hour, associateBy keeps the
        // last.
        val waveAt = waves.ftime.filter { it.isOn(today) }.associateBy { it.hour }
        // Hours that have both a weather step and a wave step today, in weather order, each taken
        // once.
        val hours = weather.ftime.filter { it.isOn(today) && it.hour in waveAt }.map { it.hour }.distinct()

        val rows = tab.table()!!.rows()!!
        // The table holds exactly those hours, in the same order.
        assertEquals(hours, rows.map { it.hour })
        rows.forEach { row ->
            assertEquals(waves.htsgw[waveAt.getValue(row.hour).index], row.forecast.primary.height!!, 0.0)
            assertEquals(waves.swell1[waveAt.getValue(row.hour).index], row.forecast.tertiary.height!!, 0.0)
            // Temperature and wind are read through the row's own weather step index.
            assertEquals(weather.tmp[row.weather.fTime.index], row.weather.temperature, 0.0)
            assertEquals(weather.wind[row.weather.fTime.index], row.weather.wind, 0.0)
        }
        val list = tab.table()!!.binding.list
        // The table opens at the current hour.
        val now = rows.indexOfFirst { it.leadingLine }
        // The row marked leadingLine is the one for the current local hour.
        assertEquals(GregorianCalendar()[Calendar.HOUR_OF_DAY], rows[now].hour)
        // Waits until the list has bound rows, then reads the time text of each one shown.
        val shown = waitFor { list.texts(R.id.time).takeIf { it.isNotEmpty() } }
        // Late in the day the list ends before it is full, so the hours above the current one fill it up.
        val first = minOf(now, rows.size - shown.size)
        // The hours are shown as two-digit texts.
        assertEquals(rows.drop(first).take(shown.size).map { "%02d".format(it.hour) }, shown)
    }

    @Test
    fun switchingToTheCurveAndBackKeepsTheDayPicked() {
        // Logs in as VIP so that picking another day is allowed.
        TestServer.logIn("tom@example.org", vip = true)
        val home = startHome()
        val tab = windWaveTab(home)
        val firstDay = tab.table()!!.rows()
        waitFor { tab.binding.dateRecycler.getChildAt(1) }.performClick()
        val tomorrow = GregorianCalendar().apply { add(Calendar.DATE, 1) }
        // A new rows list, told apart by identity, marks the next day's table.
        val nextDay = waitFor { tab.table()?.rows()?.takeIf { it !== firstDay && it.isNotEmpty() } }
        // Every row of the new table must be a forecast for tomorrow.
        assertTrue(nextDay.all { it.forecast.time.isOn(tomorrow) })

        tab.binding.tableSwitch.performClick()
        // Waits for the curve child to be resumed with its empty layout hidden, that is, with data
        // for the picked day.
        val curve = waitFor { tab.curve()?.takeIf { it.isResumed && it.binding.emptyLayout.root.visibility == View.GONE } }
        assertEquals(View.VISIBLE, curve.binding.content.visibility)
        assertEquals(View.GONE, curve.binding.emptyLayout.root.visibility)
        // The switch is unselected in curve mode and selected again once the table is back.
        assertFalse(tab.binding.tableSwitch.isSelected)
        // The mode is stored in the fragment's arguments, with 1 for the curve.
        assertEquals(1, tab.requireArguments().getInt("wave_table_flag"))
        // The picked day stays selected after the swap.
        assertTrue(tab.binding.dateRecycler.getChildAt(1).isSelected)

        tab.binding.tableSwitch.performClick()
        // The table rebuilt after switching back still shows tomorrow.
        val back = waitFor { tab.table()?.rows()?.takeIf { it.isNotEmpty() } }
        assertTrue(back.all { it.forecast.time.isOn(tomorrow) })
        assertTrue(tab.binding.tableSwitch.isSelected)
    }

    @Test
    fun wavesWithoutHoursLeaveTheDaysToTheWeather() {
        val home = startHome()
        val tab = windWaveTab(home)
        val forecast = home.pendingState2.primaryModel
        // A copy of the wave forecast with an empty time list, leaving the weather forecast
        // unchanged.
        val waves = forecast.wave!!.copy(dataset = forecast.wave!!.dataset.copy(ftime = emptyList()))
        // Runs the update directly in the runBlocking scope, with the tab and the activity's
        // holder.
        runBlocking { WaveWeatherUpdate(waves, forecast.weather, tab, home.pendingState2).invoke(this) }
        // With no wave times, the content stays visible and the day strip is still filled from the
        // weather.
        assertEquals(View.VISIBLE, tab.binding.waveContent.visibility)
        assertTrue(tab.binding.dateRecycler.childCount > 0)
    }

    @Test
    fun loggedOutAnotherDayShowsThePlaceholderInsteadOfTheForecast() {
        // Makes no login call before opening the tab.
        val tab = windWaveTab(startHome())
        waitFor { tab.binding.dateRecycler.getChildAt(1) }.performClick()
        waitFor { tab.binding.emptyLayout.root.takeIf { it.visibility == View.VISIBLE } }
        // The forecast content is hidden while the placeholder shows.
        assertEquals(View.GONE, tab.binding.waveContent.visibility)
        assertTrue(tab.binding.emptyLayout.root.childCount > 0)
    }

    @Test
    fun theModelParameterGuideShowsOnTheFirstVisitOnly() {
        val home = startHome()
        val tab = windWaveTab(home)
        // The first guide opens with the tab and points at the action button.
        val guide = ShadowDialog.getLatestDialog() as GuideOverlayDialog
        assertTrue(guide.isShowing)
        assertTrue(guide.anchor === home.binding.actionButton)
        // Tapping the mask dismisses the guide.
        guide.findViewById<View>(R.id.mask)!!.performClick()
        assertFalse(guide.isShowing)
        // Then the second guide, on the weather model button.
        val second = waitFor {
            (ShadowDialog.getLatestDialog() as GuideOverlayDialog).takeIf { it.isShowing && it.anchor === home.binding.conversionButton }
        }
        // Dismisses the second guide.
        second.findViewById<View>(R.id.mask)!!.performClick()

        // Goes back to tab 1 and waits until this tab is hidden.
        home.binding.icDocker1.performClick()
        waitFor { tab.takeIf { !it.isVisible } }
        // A fresh activity opens tab 2 again.
        val again = startHome()
        windWaveTab(again)
        // The latest dialog is still the second guide, so the new visit created no guide dialog.
        assertTrue(ShadowDialog.getLatestDialog() === second)
    }
}
