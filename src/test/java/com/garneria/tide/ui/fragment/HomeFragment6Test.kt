/*
 * A Robolectric test of the solar radiation tab of HomeActivity, run against the test server with
 * a VIP user. radiationTab opens the activity, waits for its pendingState, and switches to the tab
 * through the dock. The curve helper then waits for a visible RadiateFragment whose high readout
 * is filled, skipping one given fragment. The test picks the next day and checks each point of the
 * curve, and the readout, against the loaded solarRadiation dataset.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.waitFor
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Collect
import com.garneria.tide.network.TestServer
import com.garneria.tide.ui.activity.HomeActivity
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MultiLambda
import unnamed.RadiationFormat
import unnamed.ScreenHelper
import unnamed.TideMath

/** The solar radiation tab: a day picked among the days with data, and its curve's readout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragment6Test {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val quay = Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986)

    /** HomeActivity for the quay switched to the radiation tab (dock 4), once its day is shown. */
    private fun radiationTab(): Pair<HomeActivity, HomeFragment6> {
        val intent = ScreenHelper.createIntent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java, MultiLambda(quay, 8), 2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        waitFor { home.pendingState.get() }
        home.binding.icDocker4.performClick()
        return home to waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment6>().firstOrNull { it.isVisible } }
    }

    /** The curve fragment shown for the picked day, once it has told its readout. */
    private fun HomeFragment6.curve(other: HomeFragment6.RadiateFragment? = null) = waitFor {
        // Passing the previous fragment as other makes the wait skip it, so after a day click the
        // helper returns the new day's fragment.
        childFragmentManager.fragments.filterIsInstance<HomeFragment6.RadiateFragment>()
            .firstOrNull { it !== other && it.isVisible && it.highText.text.isNotEmpty() }
    }

    @Test
    fun theReadoutOfAPickedDayIsThatDaysSeriesAtTheSelectedHour() {
        TestServer.logIn("rae@example.org", vip = true)
        val (home, tab) = radiationTab()
        val series = home.pendingState.get()!!.solarRadiation!!.dataset
        val today = tab.curve()
        // Child 1 of the calendar strip is the day after today.
        waitFor { tab.binding.calendar.getChildAt(1) }.performClick()
        val tomorrow = tab.curve(today)

        val day = GregorianCalendar().apply { add(Calendar.DATE, 1) }
        val points = tomorrow.curveData.curves
        assertTrue(points.isNotEmpty())
        // Every point except the last must fall on tomorrow's day of year; the last point is not
        // checked.
        assertTrue(points.dropLast(1).all { GregorianCalendar().apply { timeInMillis = it.time }.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) })
        // Each point of the curve is the server's downward and upward shortwave flux at its hour.
        points.forEach { point ->
            val index = series.ftime.first { it.time == point.time }.index
            assertEquals(series.dswrf_sfc[index], point.high, 0.0)
            assertEquals(series.uswrf_sfc[index], point.low, 0.0)
        }
        // The readout follows curveData.current: each value is joined to its unit by a space, and
        // the time is formatted against the curve's date.
        val selected = tomorrow.curveData.current
        val high = RadiationFormat.toValueAndUnit(selected.high)
        val low = RadiationFormat.toValueAndUnit(selected.low)
        assertEquals("${high.first} ${high.second}", tomorrow.highText.text.toString())
        assertEquals("${low.first} ${low.second}", tomorrow.lowText.text.toString())
        assertEquals(TideMath.formatTime(selected.time, tomorrow.curveData.date), tomorrow.timeText.text.toString())
        // With data loaded, the scroller is visible and the picked day is selected.
        assertEquals(View.VISIBLE, tab.binding.scroller.visibility)
        assertTrue(tab.binding.calendar.getChildAt(1).isSelected)
    }
}
