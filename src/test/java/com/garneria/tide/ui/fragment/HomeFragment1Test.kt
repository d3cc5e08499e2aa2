/*
 * Starts HomeActivity under Robolectric against a TestServer that is started once for the class,
 * waits for HomeFragment1 to compute a tide curve, and checks what it shows. The UI tests all
 * enter through tideTab, which polls until the visible fragment has both curve values and a
 * high-tide adapter. After a day click or a posted DatumEvent, a test polls again for a new
 * postValues object, compared by identity. Other tests call getTideParams, getTideParamsV2,
 * PairLongsResolver and LunarDate directly to check datum offsets, agreement of the two constant
 * sets, spring and neap ranges, the semidiurnal period and known lunar dates.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.waitFor
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Collect
import com.garneria.tide.network.TestServer
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.utils.getTideParams
import com.garneria.tide.utils.getTideParamsV2
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DatumEvent
import unnamed.GeoHash
import unnamed.LunarDate
import unnamed.MultiLambda
import unnamed.PairLongsResolver
import unnamed.ScreenHelper

/** The tide tab: the day's curve, highs and lows computed from the server's harmonic constants. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragment1Test {
    /**
     * Runs once before any test of the class, so every network call made by the activity or by the
     * tests reaches the test server.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * The place every UI test opens; the third and fourth arguments are the latitude and
     * longitude.
     */
    private val quay = Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986)

    /** The tide tab of HomeActivity started for [point], once its curve is computed. */
    private fun tideTab(point: Collect.MapTidePoint): HomeFragment1 {
        // Builds the HomeActivity launch intent carrying the point; the other tab tests build it
        // with the same call and arguments.
        val intent = ScreenHelper.createIntent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java, MultiLambda(point, 8), 2)
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so views are laid out and fragments can report isVisible.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        // waitFor returns the block's first non-null result, so the return type is a non-null
        // HomeFragment1.
        return waitFor {
            // Both conditions are needed, because the curve values can arrive before the high-tide
            // list has an adapter, and the reverse.
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment1>()
                .firstOrNull { it.isVisible && it.binding.tide.postValues != null && it.binding.highTide.adapter != null }
        }
    }

    @Test
    fun theTabForAPointShowsTodaysCurveAndAnotherDayPicked() {
        // Logs in as VIP because picking another day without VIP shows the placeholder instead of
        // a curve, as the next two tests check.
        TestServer.logIn("tom@example.org", vip = true)
        val tab = tideTab(quay)
        // Kept so that the curve computed after the click can be told apart by identity.
        val today = tab.binding.tide.postValues!!
        assertTrue(today.filterPeeks.isNotEmpty())
        // Every turning point of the first curve must lie on the current calendar day, as judged
        // by sameDay in the default time zone.
        assertTrue(today.filterPeeks.all { sameDay(it.time, System.currentTimeMillis()) })
        // An adapter can be attached before its items are, so the test waits for a positive item
        // count.
        waitFor { tab.binding.highTide.adapter!!.itemCount.takeIf { it > 0 } }

        val days = tab.binding.calendar
        // Child 0 of the day strip is today and child 1 is the next day.
        waitFor { days.getChildAt(1) }.performClick()
        // A different object, rather than different content, marks the recomputation; the adapter
        // check waits for the list to be rebound as well.
        val tomorrow = waitFor { tab.binding.tide.postValues?.takeIf { it !== today && tab.binding.highTide.adapter != null } }
        // 86,400,000 ms is one day; sameDay compares calendar days only, so the time of day
        // carried over from now does not matter.
        val next = System.currentTimeMillis() + 86_400_000L
        assertTrue(tomorrow.filterPeeks.isNotEmpty())
        assertTrue(tomorrow.filterPeeks.all { sameDay(it.time, next) })
        // The clicked day takes the selection.
        assertTrue(days.getChildAt(1).isSelected)
    }

    @Test
    fun aUserWhoIsNotVipSeesThePlaceholderForAnotherDay() {
        // Logs in without VIP, so the pick of another day is refused.
        TestServer.logIn("una@example.org", vip = false)
        val tab = tideTab(quay)
        waitFor { tab.binding.calendar.getChildAt(1) }.performClick()
        // Waits for the placeholder; only after that are the hidden curve and the placeholder
        // title checked.
        waitFor { tab.binding.emptyWrapper.root.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, tab.binding.main.visibility)
        // The placeholder title must be the tide-specific VIP text.
        assertEquals(tab.getString(R.string.vip_place_holder_text_tide_1),
            tab.binding.emptyWrapper.root.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun loggedOutAnotherDayShowsThePlaceholderInsteadOfTheCurve() {
        // Makes no login call before opening the tab.
        val tab = tideTab(quay)
        waitFor { tab.binding.calendar.getChildAt(1) }.performClick()
        waitFor { true }
        assertEquals(View.GONE, tab.binding.main.visibility)
        assertEquals(View.VISIBLE, tab.binding.emptyWrapper.root.visibility)
        // The placeholder must have inflated content, not only be visible.
        assertTrue(tab.binding.emptyWrapper.root.childCount > 0)
    }

    @Test
    fun aDatumChangeShiftsTheHeightsByTheDatum() {
        val tab = tideTab(quay)
        // Both constant sets are fetched with the same station key, so their datums can be
        // compared directly.
        val tides = runBlocking { getTideParamsV2("gcp1r0").value!! }
        val classic = runBlocking { getTideParams("gcp1r0").value!! }
        val mean = tab.binding.tide.postValues!!
        // Switches the tab to datum mode 3.
        EventBus.getDefault().post(DatumEvent(3, true))
        // Waits for a new curve whose offset differs by more than 1e-6, so a recomputation that
        // keeps the old offset is not accepted.
        val lowWater = waitFor { tab.binding.tide.postValues?.takeIf { it !== mean && abs(it.offset - mean.offset) > 1e-6 } }
        // The shift equals the v2 datum 3 minus the classic datum 65537, so before the event the
        // tab was using the classic datum. For example, datums of 1.2 and 2.5 give a shift of
        // -1.3.
        assertEquals((tides.datum(3) - classic.datum(65537)).toFloat(), lowWater.offset - mean.offset, 1e-3f)
        // Requires datum 3 to be nonzero.
        assertTrue(tides.datum(3) != 0.0)
    }

    @Test
    fun theClassicTableAndTheStationDatumShowTheSameHighsAndLows() {
        // The tab opens on the classic table (mode 65537, the v1 constants); mode 2 computes the v2 ones.
        val tab = tideTab(quay)
        // The curve as first shown, before any datum event.
        val classic = tab.binding.tide.postValues!!
        EventBus.getDefault().post(DatumEvent(2, true))
        // A new peeks list marks the v2 computation.
        val station = waitFor { tab.binding.tide.postValues?.takeIf { it.peeks !== classic.peeks } }

        // Both sets must give the same order of highs and lows.
        assertEquals(station.filterPeeks.map { it.state }, classic.filterPeeks.map { it.state })
        classic.filterPeeks.zip(station.filterPeeks).forEach { (a, b) ->
            assertEquals(b.time / 60_000.0, a.time / 60_000.0, 5.0)
            // Heights are compared after adding each curve's own offset, so both are measured from
            // one level, within 1 cm.
            assertEquals(b.height + station.offset, a.height + classic.offset, 0.01)
        }
        // The classic offset must exceed 1.
        assertTrue(classic.offset > 1)
    }

    @Test
    fun theClassicTidesAreLargestOnTheDaysTheTabCallsSpringTides() {
        // The tab's label of a lunar day: days 1-7, 14-22 and 29-30 spring tides, the others neap tides.
        val tides = runBlocking { getTideParams("gcp1r0").value!! }
        // Starts at today's local 00:00; only hour and minute are set.
        val start = GregorianCalendar().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
        val ranges = (0 until 30).map { day ->
            val heights = runBlocking { tides.heights(LongArray(144) { start.timeInMillis + it * 600_000L }) }
            // Calendar months count from 0 and fromGregorian takes 1 to 12 (February is 2 in the
            // known-dates test), hence the +1.
            val lunarDay = LunarDate.fromGregorian(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)).lunarDay
            // The lunar day has already been read, so the day can be advanced before the pair is
            // built.
            start.add(Calendar.DATE, 1)
            (lunarDay in 14..22 || lunarDay <= 7 || lunarDay >= 29) to heights.max() - heights.min()
        }
        // Mean daily range, highest minus lowest of 144 samples, over the days labelled as spring
        // tides.
        val spring = ranges.filter { it.first }.map { it.second }.average()
        val neap = ranges.filter { !it.first }.map { it.second }.average()
        // Spring ranges must average more than 10% above neap ranges.
        assertTrue("spring $spring, neap $neap", spring > 1.1 * neap)
    }

    @Test
    fun highsAndLowsAlternateAtTheDominantConstituentsPeriod() {
        // The estuary station of the server's constants is semidiurnal: M2 (12.42 h) is its largest by far.
        val tides = runBlocking { getTideParamsV2(GeoHash.encode(31.10, 121.90)).value!! }
        // The current epoch time, truncated to a whole hour.
        val start = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        // Three days at 10-minute steps plus the closing sample: 3 × 24 × 6 + 1 = 433 times.
        val times = LongArray(3 * 24 * 6 + 1) { start + it * 600_000L }
        // resolve returns a pair; its second member is the list of turning points found in the
        // series.
        val peeks = runBlocking { PairLongsResolver.resolve(tides.all(times), times).second }

        // At a 12.42 h period, three days hold about 5.8 highs and as many lows, so at least 10
        // turning points.
        assertTrue(peeks.size >= 10)
        // States are +1 for a high and -1 for a low, so each turning point must negate the one
        // before it.
        peeks.zipWithNext().forEach { (a, b) -> assertEquals(-a.state, b.state) }
        val highs = peeks.filter { it.state == 1 }
        val lows = peeks.filter { it.state == -1 }
        // Highs and lows are paired by order, and each high must be above its partner.
        assertTrue(highs.zip(lows).all { (h, l) -> h.height > l.height })
        // Mean spacing of highs in hours is the span divided by the gaps; for example, 6 highs
        // spanning 62.1 h give 62.1 / 5 = 12.42.
        val period = (highs.last().time - highs.first().time) / (highs.size - 1) / 3_600_000.0
        // The measured period may differ from 12.42 h by half an hour.
        assertEquals(12.42, period, 0.5)
    }

    @Test
    fun theLunarDateOfKnownDays() {
        // 10 February 2024 was the lunar new year (month 1, day 1); 17 September 2024 the mid-autumn
        // festival (month 8, day 15).
        val newYear = LunarDate.fromGregorian(2024, 2, 10)
        assertEquals(1, newYear.lunarMonth)
        assertEquals(1, newYear.lunarDay)
        val midAutumn = LunarDate.fromGregorian(2024, 9, 17)
        assertEquals(8, midAutumn.lunarMonth)
        assertEquals(15, midAutumn.lunarDay)
    }

    /**
     * Compares the year and the day of the year of two instants in the default time zone.
     */
    private fun sameDay(a: Long, b: Long): Boolean {
        val x = GregorianCalendar().apply { timeInMillis = a }
        val y = GregorianCalendar().apply { timeInMillis = b }
        return x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR) && x.get(Calendar.YEAR) == y.get(Calendar.YEAR)
    }
}
