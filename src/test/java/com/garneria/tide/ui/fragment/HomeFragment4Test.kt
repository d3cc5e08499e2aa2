/*
 * Robolectric tests of the currents and microbes tab of HomeActivity, run against the test server,
 * once for a user without VIP and once for a user with it. Each test logs its user in and then
 * opens the tab through currentsTab. That helper waits for the activity's pendingState before
 * clicking the dock, so the tab and the test read the same loaded state. The VIP test rebuilds the
 * expected rows from the tidal and microbes datasets of that state, keeping the entries whose year
 * and day of month match today.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.texts
import com.garneria.tide.waitFor
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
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
import unnamed.ScreenHelper
import unnamed.TimeFormats

/** The tidal currents and microbes tab (dock 5): a VIP user's data by day, a placeholder for others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragment4Test {
    /**
     * The server starts once, before any test of the class. Each test then calls logIn, and the
     * VIP flag it passes decides what the tab shows.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every test loads this same place, so the data compared in each test comes from the same
     * server answer.
     */
    private val quay = Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986)


    /** HomeActivity for the quay switched to the currents tab, once its data is loaded. */
    private fun currentsTab(): Pair<HomeActivity, HomeFragment4> {
        val intent = ScreenHelper.createIntent(context, HomeActivity::class.java, MultiLambda(quay, 8), 2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        // The dock is clicked only after pendingState holds data. Later, the VIP test reads its
        // expected rows from this same state.
        waitFor { home.pendingState.get() }
        home.binding.icDocker5.performClick()
        // Only the visible HomeFragment4 is taken, so a fragment that was added but is hidden is
        // not picked up.
        return home to waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment4>().firstOrNull { it.isVisible } }
    }

    @Test
    fun aUserWhoIsNotVipSeesThePlaceholderAndNoData() {
        TestServer.logIn("nora@example.org", vip = false)
        val (_, tab) = currentsTab()
        waitFor { true }
        assertEquals(View.GONE, tab.binding.calendarLayout.visibility)
        assertEquals(View.VISIBLE, tab.binding.emptyWrapper.root.visibility)
        // The wrapper holds exactly one child, the VIP text. Any second view there would fail this
        // check.
        assertEquals(1, tab.binding.emptyWrapper.root.childCount)
        val placeholder = tab.binding.emptyWrapper.root.getChildAt(0)
        assertEquals(context.getString(R.string.vip_place_holder_text_tidal_microbes_1), placeholder.findViewById<TextView>(R.id.title)!!.text.toString())
        // For a user without VIP, neither data fragment exists in the child fragment manager; it
        // is not enough for them to be hidden.
        assertTrue(tab.childFragmentManager.fragments.none { it is HomeFragment4.TidalFragment || it is HomeFragment4.MicrobesFragment })
    }

    @Test
    fun aVipUserSeesTheCurrentsOfTodayHourByHourAndItsMicrobesTable() {
        TestServer.logIn("vic@example.org", vip = true)
        val (home, tab) = currentsTab()
        val list = waitFor {
            // The takeIf gives null until the visible TidalFragment's list has laid out at least
            // one row, so the checks below see real rows.
            tab.childFragmentManager.fragments.filterIsInstance<HomeFragment4.TidalFragment>().firstOrNull { it.isVisible }
                ?.binding?.tidalRecycler?.takeIf { it.childCount > 0 }
        }
        assertEquals(View.VISIBLE, tab.binding.calendarLayout.visibility)
        assertEquals(View.GONE, tab.binding.emptyWrapper.root.visibility)
        assertTrue(tab.binding.tabGroup.checkedRadioButtonId == R.id.tidal)

        // The rows are today's hours of the server's tidal data, in its order.
        val today = GregorianCalendar()
        // The expected rows are the server's tidal hours that fall on today's year and day of
        // month, formatted the way the list formats them. For example, hours 0 to 23 of today give
        // 24 strings.
        val hours = home.pendingState.get()!!.tidal!!.dataset.ftime.filter {
            it.year == today.get(Calendar.YEAR) && it.day == today.get(Calendar.DAY_OF_MONTH)
        }.map { TimeFormats.timeString(it.hour.toLong()) }
        val shown = list.texts(R.id.title_text)
        assertTrue(shown.isNotEmpty())
        // A recycler binds only the rows on screen, so the shown rows are compared with the first
        // shown.size expected hours. The adapter count then checks the whole day.
        assertEquals(hours.take(shown.size), shown)
        assertEquals(hours.size, list.adapter!!.itemCount)

        // The other tab shows the day's microbes table, one row a time on both of its halves.
        tab.binding.tabGroup.check(R.id.microbes)
        val table = waitFor {
            tab.childFragmentManager.fragments.filterIsInstance<HomeFragment4.MicrobesFragment>().firstOrNull { it.isVisible }
                ?.binding?.takeIf { it.leftList.childCount > 0 }
        }
        // Today's microbes entries are counted the same way as the tidal hours. Both halves of the
        // table must have that many rows.
        val rows = home.pendingState.get()!!.microbes!!.dataset.ftime.count {
            it.year == today.get(Calendar.YEAR) && it.day == today.get(Calendar.DAY_OF_MONTH)
        }
        assertEquals(rows, table.leftList.adapter!!.itemCount)
        assertEquals(rows, table.rightList.adapter!!.itemCount)
    }
}
