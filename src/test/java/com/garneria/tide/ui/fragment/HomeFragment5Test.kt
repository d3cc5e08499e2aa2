/*
 * Robolectric tests of the fishing index tab of HomeActivity, run against the test server.
 * fishingTab opens the activity, waits for its state and a visible fragment, switches to the tab,
 * and waits until the shown FishExponentFragment holds hours, so every test starts from a drawn
 * index. Expected scores are recomputed with FishExponentUtils.evaluate from the same loaded state
 * and compared with the hours the view holds. Other tests drive the day list, where a click by a
 * user without VIP leaves today in place, and the fish picker dialog, whose picks add a tab and
 * are saved in AppPreferences.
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
import com.garneria.tide.network.FishExponent
import com.garneria.tide.network.TestServer
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.activity.VipBuyActivity
import com.garneria.tide.ui.dialog.FishPickerDialog
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import unnamed.AppPreferences
import unnamed.ExponentInfo
import unnamed.MultiLambda
import unnamed.ParamHour
import unnamed.Presenter
import unnamed.ScreenHelper
import unnamed.TideDataHolder

/** The fishing index tab: the hourly index of a day computed from the place's data, its days and the fish picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragment5Test {
    /**
     * The server is shared by the whole class. The paging test adds fish to its data and restarts
     * it afterwards, so the other tests see the original fish lists.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val quay = Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986)


    /** HomeActivity started for the quay, on the fishing tab once its index is shown. */
    private fun fishingTab(): Pair<HomeActivity, HomeFragment5> {
        val intent = ScreenHelper.createIntent(context, HomeActivity::class.java, MultiLambda(quay, 8), 2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        // Before the dock is clicked, this waits for both the state and some visible fragment of
        // the home screen.
        waitFor { home.pendingState.get()?.takeIf { home.supportFragmentManager.fragments.any { it.isVisible } } }
        home.binding.icDocker6.performClick()
        val tab = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment5>().firstOrNull { it.isVisible } }
        // The pair is returned only once the shown index has at least one hour, so callers can
        // read shown() and hours() straight away.
        waitFor { tab.shown()?.hours()?.takeIf { it.isNotEmpty() } }
        return home to tab
    }

    /**
     * Selecting another tab brings up a different visible FishExponentFragment, so the tests
     * compare identities with !== to notice the new one.
     */
    private fun HomeFragment5.shown(): HomeFragment5.FishExponentFragment? =
        childFragmentManager.fragments.filterIsInstance<HomeFragment5.FishExponentFragment>().firstOrNull { it.isVisible }

    /**
     * Entries of dataRef that are not ParamHour are dropped, and a null ref gives an empty list.
     * The waits read that empty list as not ready yet.
     */
    private fun HomeFragment5.FishExponentFragment.hours(): List<ParamHour> =
        binding.fishExponentView.dataRef.get()?.filterIsInstance<ParamHour>() ?: emptyList()

    /**
     * Tab titles in order, used to check which tabs exist, including the tab added for a picked
     * fish.
     */
    private fun HomeFragment5.tabTexts(): List<String> =
        (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() }

    /** Opens the fish picker and waits for its page of [type] (0 sea, 1 freshwater) to list fish. */
    private fun openPicker(home: HomeActivity, tab: HomeFragment5, type: Int): Pair<Presenter, FishPickerDialog.FishPickFragment> {
        // The dialog opens on its sea page; for type 1 the fresh tab is clicked first. Each page
        // is found by the tag "f" plus PAGE_ID_BASE plus type, and the wait holds until that page
        // is resumed and has rows.
        tab.binding.fishPickerButton.performClick()
        val picker = ShadowDialog.getLatestDialog() as Presenter
        if (type == 1) picker.binding.tabFresh.performClick()
        val page = waitFor {
            (home.supportFragmentManager.findFragmentByTag("f" + (Presenter.PAGE_ID_BASE + type)) as? FishPickerDialog.FishPickFragment)
                ?.takeIf { it.isResumed && it.binding.recyclerView.childCount > 0 }
        }
        return picker to page
    }

    private fun FishPickerDialog.FishPickFragment.row(name: String): View {
        val list = binding.recyclerView
        // The row is found by the position of its name among the laid-out rows, so the fish must
        // be on screen. The click target is the row's wrapper view.
        return list.getChildAt(list.texts(R.id.name).indexOf(name)).findViewById<View>(R.id.wrapper)!!
    }

    /**
     * first() throws if no config has KEY_TEMPERATURE, and the cast requires that entry's config
     * to be a ValueType.
     */
    private fun bestTemperature(configs: List<*>): FishExponent.ValueType =
        configs.filterIsInstance<FishExponent.Config<*>>().first { it.key == FishExponent.KEY_TEMPERATURE }.config as FishExponent.ValueType

    @Test
    fun theTabShowsTodaysHourlyIndexComputedFromThePlacesData() {
        TestServer.logIn("finn@example.org", false)
        val (home, tab) = fishingTab()
        // With no fish picked, the tab bar holds exactly these three tabs.
        assertEquals(listOf("Saltwater", "Freshwater", "Sun and moon"), tab.tabTexts())
        val shown = tab.shown()!!
        val state: TideDataHolder = home.pendingState.get()!!
        // The saltwater index is recomputed from the tab's own state, with now as both dates. Only
        // hour and score are compared.
        val expected = runBlocking {
            FishExponentUtils.evaluate(state.latLng, state.fishExponentConfig!!.salt, state.primaryModel.weather!!,
                state.tidal, state.primaryTides, Date(), Date())
        }
        assertEquals(expected.map { it.hour to it.score }, shown.hours().map { it.hour to it.score })
        // Today's index starts at the current hour, not at midnight.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), shown.hours().first().hour)
        // The hour shown in the ring is the current one, named by its level.
        val ring = tab.binding.circleProgressView.circleProgressModel.get() as ExponentInfo
        // The ring shows the score of the first hour, which is the current one.
        assertEquals(expected.first().score, ring.value)
        assertTrue(tab.binding.levelHintView.text.isNotEmpty())

        // The freshwater tab scores the same hours with the freshwater config.
        tab.binding.tabLayout.getTabAt(1)!!.select()
        // The freshwater page is a new fragment. It is found as the visible one that is not the
        // saltwater fragment and that holds hours.
        val fresh = waitFor { tab.shown()?.takeIf { it !== shown && it.hours().isNotEmpty() } }
        // The page's sourceList equals the state's freshwater config.
        assertEquals(state.fishExponentConfig!!.fresh, fresh.sourceList)
    }

    @Test
    fun theIndexOfADayFollowsTheTemperaturesItIsComputedFrom() {
        val (home, _) = fishingTab()
        val state = home.pendingState.get()!!
        val weather = state.primaryModel.weather!!
        val atmos = weather.atmos!!
        val salt = state.fishExponentConfig!!.salt
        // The saltwater config's best air temperatures are 14 to 26 °C; the data is in kelvin.
        val best = bestTemperature(salt)
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000L)
        // In this copy every hourly temperature is 20 °C (20 + 273.15 = 293.15 K), which lies
        // inside the 14 to 26 °C range. Everything else in the weather is unchanged.
        val warm = weather.copy(atmos = atmos.copy(dataset = atmos.dataset.copy(tmp = atmos.dataset.tmp.map { 20 + 273.15 })))
        val (asIs, warmer) = runBlocking {
            // Both weathers are evaluated with a null first date and tomorrow's date. As checked
            // below, the results start at hour 0.
            listOf(weather, warm).map { FishExponentUtils.evaluate(state.latLng, salt, it, state.tidal, state.primaryTides, null, tomorrow) }
        }
        assertEquals(0, asIs.first().hour)
        assertEquals(asIs.map { it.hour }, warmer.map { it.hour })
        // Hour by hour, if the original temperature was already in the best range, setting it to
        // 20 °C must leave the score unchanged; otherwise the score must rise. For example, 283.15
        // K is 10 °C, which is below 14, so that hour's score has to grow.
        for ((before, after) in asIs.zip(warmer)) {
            val celsius = before.temperature - 273.15
            if (celsius >= best.minValue && celsius <= best.maxValue) assertEquals(before.score, after.score)
            else assertTrue(after.score > before.score)
        }
        // At least one hour must have been out of range; otherwise the loop above would prove
        // nothing.
        assertTrue(asIs.zip(warmer).any { (before, after) -> after.score > before.score })
    }

    @Test
    fun aUserWhoIsNotVipKeepsTodayWhileAVipSeesAnotherDay() {
        // The VIP first: the app keeps the place's forecasts of the day, whoever loaded them.
        TestServer.logIn("vera@example.org", true)
        val (_, vipTab) = fishingTab()
        val first = vipTab.shown()!!
        // Child 1 of the date list is the next day. Clicking it brings up a new fragment whose
        // hours start at midnight and whose edt falls on tomorrow's day of year.
        waitFor { vipTab.binding.datePickerList.getChildAt(1) }.performClick()
        val tomorrow = waitFor { vipTab.shown()?.takeIf { it !== first && it.hours().isNotEmpty() } }
        assertTrue(vipTab.binding.datePickerList.getChildAt(1).isSelected)
        assertEquals(0, tomorrow.hours().first().hour)
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        assertEquals(day.get(Calendar.DAY_OF_YEAR), Calendar.getInstance().apply { time = tomorrow.edt }.get(Calendar.DAY_OF_YEAR))

        TestServer.logIn("nora@example.org", false)
        val (_, tab) = fishingTab()
        val today = tab.shown()!!
        // For this user the same click changes neither the selection nor the shown fragment: the
        // same instance stays visible.
        waitFor { tab.binding.datePickerList.getChildAt(1) }.performClick()
        waitFor { true }
        assertTrue(tab.binding.datePickerList.getChildAt(0).isSelected)
        assertTrue(!tab.binding.datePickerList.getChildAt(1).isSelected)
        assertTrue(today === tab.shown())
    }

    @Test
    fun aUserWhoIsNotVipIsSentToTheVipScreenForAVipFish() {
        TestServer.logIn("nora@example.org", false)
        val (home, tab) = fishingTab()
        val (picker, page) = openPicker(home, tab, 0)
        val list = page.binding.recyclerView
        // The VIP badge shows on the VIP fish only.
        val badges = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.vip)!!.visibility == View.VISIBLE }
        assertEquals(listOf(false, false, true, true), badges)

        page.row("Mackerel").performClick()
        picker.binding.confirm.performClick()
        waitFor { true }
        // Confirming a VIP fish starts VipBuyActivity instead of applying the pick. The dialog
        // stays open, no fourth tab is added, and lastPickedFish(1) stays null.
        assertEquals(VipBuyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(picker.isShowing)
        assertEquals(3, tab.binding.tabLayout.tabCount)
        assertNull(AppPreferences.lastPickedFish(1))
    }

    @Test
    fun pickingAFishAddsItsTabWithItsOwnIndex() {
        TestServer.logIn("finn@example.org", false)
        val (home, tab) = fishingTab()
        val (picker, sea) = openPicker(home, tab, 0)
        assertEquals(listOf("Sea bass", "Black sea bream", "Mackerel", "Flounder"), sea.binding.recyclerView.texts(R.id.name))
        picker.binding.tabFresh.performClick()
        // The fresh page is awaited by its own tag; unlike in openPicker, it only needs rows, not
        // the resumed state.
        val fresh = waitFor {
            (home.supportFragmentManager.findFragmentByTag("f" + (Presenter.PAGE_ID_BASE + 1)) as? FishPickerDialog.FishPickFragment)
                ?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        assertEquals(listOf("Common carp", "Crucian carp", "Grass carp"), fresh.binding.recyclerView.texts(R.id.name))

        // Back on the sea page, whose rows are still laid out, the fish is picked by name.
        picker.binding.tabSea.performClick()
        sea.row("Black sea bream").performClick()
        picker.binding.confirm.performClick()
        // The pick adds a fourth tab at index 3 and selects it. This tab carries the id
        // R.id.fish_picker and the fish's name.
        val fishTab = waitFor { tab.binding.tabLayout.getTabAt(3)?.takeIf { it.isSelected } }
        assertTrue(!picker.isShowing)
        assertEquals(R.id.fish_picker, fishTab.id)
        assertEquals("Black sea bream", fishTab.text.toString())
        // The fish's own best temperatures (16 to 26 °C) replace the saltwater defaults (14 to 26 °C).
        waitFor { tab.shown()?.takeIf { it.hours().isNotEmpty() && bestTemperature(it.sourceList).minValue == 16.0 } }
        // The fish's config is a separate list: the state's saltwater config keeps 14 as its
        // minimum.
        assertEquals(14.0, bestTemperature(home.pendingState.get()!!.fishExponentConfig!!.salt).minValue, 0.0)
        assertEquals("102", AppPreferences.lastPickedFish(1))

        // The pick is kept: the tab opened again shows the fish's tab.
        val (_, again) = fishingTab()
        // A new activity selects the fish's tab again, taken from the saved pick.
        waitFor { again.binding.tabLayout.getTabAt(3)?.takeIf { it.isSelected } }
        assertEquals(listOf("Saltwater", "Freshwater", "Sun and moon", "Black sea bream"), again.tabTexts())
    }

    @Test
    fun thePickerListsTheServersFishPageByPage() {
        // The test gives the server more saltwater fish than one page (30) holds; the restart drops them.
        val data = StandInServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(TestServer.server) as JsonObject
        val fish = data.getAsJsonArray("fish")
        val bass = fish.first().asJsonObject
        // Adds 31 copies of the first fish, with ids 500 to 530 and names Sea fish 0 to Sea fish
        // 30. Together with the 4 listed saltwater fish, that makes 35.
        repeat(31) { i -> fish.add(bass.deepCopy().apply { addProperty("id", "${500 + i}"); addProperty("name", "Sea fish $i") }) }
        try {
            TestServer.logIn("paige@example.org", false)
            val (home, tab) = fishingTab()
            val rows = openPicker(home, tab, 0).second.binding.recyclerView
            // The first page holds 30 rows.
            assertEquals(30, rows.adapter!!.itemCount)
            rows.scrollToPosition(29)
            // Scrolling to row 29 loads the second page, after which all 35 fish (4 + 31) are in
            // the list.
            waitFor { rows.adapter!!.itemCount.takeIf { it == 35 } }
            rows.scrollToPosition(34)
            // Sea fish 30 is the last one added, and it appears only once its row is laid out.
            waitFor { rows.texts(R.id.name).takeIf { "Sea fish 30" in it } }
        } finally {
            // The finally block restarts the server even when an assertion fails, so the added
            // fish do not reach another test.
            TestServer.restart()
        }
    }
}
