/*
 * Opens HomeFragment3 through dock button 3 and waits for its HomeFragment3Child to have a
 * GridInfoAdapter on the card grid and a curve page in frame_layout. It returns a Page that holds
 * the activity, the activity's pendingState2 and that child. Expected values are worked out from
 * the primary model's dataset in the same way the UI does: today() picks today's steps and the
 * first step at or after the current hour, and the TideMath and unit helpers format them. Units
 * are written to AppSettings before the tab opens, or announced afterwards with a UnitChangeEvent
 * on EventBus. Other tests go through the curve picker popup, the sun card, the alert sheet, the
 * wind card, the model comparison dialog and the day picker.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.texts
import com.garneria.tide.waitFor
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.AlarmWarning
import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.HomeActivity
import com.garneria.tide.ui.activity.VipBuyActivity
import com.garneria.tide.utils.AirPressureUnit
import com.garneria.tide.utils.TemperatureUnit
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ActionSheetDialog
import unnamed.AppSettings
import unnamed.CloseLayerBinding
import unnamed.DialogModelCompareBinding
import unnamed.ModelCompareDialog
import unnamed.GeoHash
import unnamed.MultiLambda
import unnamed.ScreenHelper
import unnamed.SunMoonCalculator
import unnamed.TideDataHolder
import unnamed.TideMath
import unnamed.UnitChangeEvent

/** The weather tab: the hour's cards, the day's hours, a curve page per measure and the place's alerts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragment3Test {
    /**
     * Starts the test server once for the class, before any test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Latitude and longitude are the third and fourth arguments, as the sun test reads them back.
     */
    private val quay = Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986)
    // On the track of the server's storms.
    private val philippineSea = Collect.MapTidePoint("", "Philippine Sea", 17.0, 130.0)

    /**
     * Holds the activity, its forecast holder (read for expected values) and the child page under
     * test.
     */
    private class Page(val home: HomeActivity, val holder: TideDataHolder, val page: HomeFragment3.HomeFragment3Child)

    /** The weather tab of HomeActivity started for [point], once its page has drawn the place's cards. */
    private fun weatherTab(point: Collect.MapTidePoint): Page {
        // Builds the same launch intent as the other tab tests.
        val intent = ScreenHelper.createIntent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java, MultiLambda(point, 8), 2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        // Waits for the first load and for some visible fragment before tapping dock button 3.
        waitFor { home.pendingState.get()?.takeIf { home.supportFragmentManager.fragments.any { it.isVisible } } }
        home.binding.icDocker3.performClick()
        // The lookup runs HomeFragment3, then its child manager, then HomeFragment3Child; a null
        // at any step keeps waiting.
        val page = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment3>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment3.HomeFragment3Child>()?.firstOrNull()
                ?.takeIf { it.binding.gridInfos.recyclerView.adapter is GridInfoAdapter && curvePage(it) != null }
        }
        // The holder is the activity's pendingState2.
        return Page(home, home.pendingState2, page)
    }

    /**
     * The fragment in frame_layout is the curve page of the picked measure; picking another
     * measure or changing a unit replaces it.
     */
    private fun curvePage(page: HomeFragment3.HomeFragment3Child): Fragment? =
        page.childFragmentManager.findFragmentById(R.id.frame_layout)

    /** Today's forecast steps and the one the cards show: the first at or after this hour. */
    private fun today(dataset: WeatherParams.Atmo.Dataset): Pair<List<WeatherParams.FTime>, WeatherParams.FTime> {
        val now = GregorianCalendar()
        // Month is compared with Calendar.MONTH unchanged, so both count from 0.
        val today = dataset.ftime.filter {
            it.year == now.get(Calendar.YEAR) && it.month == now.get(Calendar.MONTH) && it.day == now.get(Calendar.DAY_OF_MONTH)
        }
        // If no step today is at or after the current hour, for example at 23:10 with the last
        // step at 21:00, the last step of today is used.
        return today to (today.firstOrNull { it.hour >= now.get(Calendar.HOUR_OF_DAY) } ?: today.last())
    }

    private fun cards(page: HomeFragment3.HomeFragment3Child): Map<String, String> {
        val grid = page.binding.gridInfos.recyclerView
        // Titles and values are paired by position across the grid, then keyed by title; a
        // repeated title keeps its last value.
        return grid.texts(R.id.title).zip(grid.texts(R.id.value)).toMap()
    }

    @Test
    fun theTabShowsTheHoursAndTheCardsOfThePlaceInTheChosenUnits() {
        // Units are written before the tab opens, so the first drawing already uses them.
        AppSettings.putString("AirPressureUnit", AirPressureUnit.MM_HG.name)
        AppSettings.putString("TemperatureUnit", TemperatureUnit.F.name)
        val tab = weatherTab(quay)
        val dataset = tab.holder.primaryModel.weather!!.atmos!!.dataset
        val (today, step) = today(dataset)

        // The hourly strip has one item per step of today.
        assertEquals(today.size, tab.page.binding.todayHorizontal.list.adapter!!.itemCount)
        // Fahrenheit, formatted by TideMath and followed by a degree sign.
        assertEquals(TideMath.formatTemperature(dataset.tmp[step.index], TemperatureUnit.F) + "°",
            tab.page.binding.temperatureItem.currentTemperature.text.toString())
        val pressure = cards(tab.page)[tab.home.getString(R.string.air_pressure)]
        // The value is converted with unitValue before formatting, and the unit text is appended.
        assertEquals(TideMath.formatPressure(AirPressureUnit.MM_HG.unitValue(dataset.pres[step.index])) + "mmHg", pressure)
    }

    @Test
    fun aUnitChangeRedrawsTheCardsInTheNewUnit() {
        val tab = weatherTab(quay)
        val dataset = tab.holder.primaryModel.weather!!.atmos!!.dataset
        val step = today(dataset).second
        val title = tab.home.getString(R.string.air_pressure)
        // Before any change, the card shows the raw pres value followed by hPa.
        assertEquals(TideMath.formatPressure(dataset.pres[step.index]) + "hPa", cards(tab.page)[title])

        AppSettings.putString("AirPressureUnit", AirPressureUnit.KPA.name)
        // The event names the key that changed; the setting is already written, so the redraw
        // reads kPa.
        EventBus.getDefault().post(UnitChangeEvent(setOf("AirPressureUnit")))
        val kpa = TideMath.formatPressure(AirPressureUnit.KPA.unitValue(dataset.pres[step.index])) + "kPa"
        // Waits until the card text equals the kPa form.
        waitFor { cards(tab.page)[title]?.takeIf { it == kpa } }
    }

    @Test
    fun eachMeasureOfThePickerOpensItsCurvePage() {
        val tab = weatherTab(quay)
        // The page opens on the temperature curve of today's steps (and the next midnight's).
        val temperature = curvePage(tab.page) as WeatherFragment
        val dataset = tab.holder.primaryModel.weather!!.atmos!!.dataset
        val today = today(dataset).first
        // The first today.size points match today's tmp values in step order; points after them
        // are not checked.
        assertEquals(today.map { dataset.tmp[it.index] }, temperature.curveDate.curves.take(today.size).map { it.value })

        // The order matches rows 0 to 7 of the popup's types_container.
        val pages = listOf(WeatherFragment::class, WindFragment::class, AirPressureFragment::class, RainfallFragment::class,
            HumidityFragment::class, UvIndexFragment::class, AirQualityFragment::class, WaterTemperatureFragment::class)
        pages.forEachIndexed { row, page ->
            tab.page.binding.curves.picker.performClick()
            // The shadow of the application returns the most recently shown popup window.
            val popup = shadowOf(tab.home.application).latestPopupWindow
            popup.contentView.findViewById<ViewGroup>(R.id.types_container)!!.getChildAt(row).performClick()
            // Waits until the frame holds a resumed instance of the expected class.
            val shown = waitFor { curvePage(tab.page)?.takeIf { page.isInstance(it) && it.isResumed } }
            assertEquals(page, shown::class)
            // "- -" is the header text that stands for no value.
            assertTrue(tab.page.binding.curves.content.text.toString() != "- -")
        }
    }

    @Test
    fun aUnitChangeRebuildsThePickedCurveInTheNewUnit() {
        val tab = weatherTab(quay)
        val celsius = curvePage(tab.page) as WeatherFragment
        // The first curve page uses Celsius.
        assertEquals(TemperatureUnit.C, celsius.curveDate.unit)

        AppSettings.putString("TemperatureUnit", TemperatureUnit.F.name)
        EventBus.getDefault().post(UnitChangeEvent(setOf("TemperatureUnit")))
        // The unit change builds a new fragment, told apart by identity, instead of updating the
        // old one.
        val fahrenheit = waitFor { (curvePage(tab.page) as? WeatherFragment)?.takeIf { it !== celsius && it.isResumed } }
        assertEquals(TemperatureUnit.F, fahrenheit.curveDate.unit)
        // The curve data stay the same; only the unit is different.
        assertEquals(celsius.curveDate.curves, fahrenheit.curveDate.curves)
    }

    @Test
    fun theSunCardItsSliderAndTheSunrisePageShowTheSunsRiseAndSet() {
        val tab = weatherTab(quay)
        // Rise and set for the quay's latitude and longitude at the current instant.
        val sun = SunMoonCalculator.calculate(doubleArrayOf(quay.lat, quay.lng), Date()).times
        val card = tab.page.binding.sun
        // Hours after midnight of a "HH:mm" text and of a time.
        fun hours(text: CharSequence) = text.split(":").let { it[0].toInt() + it[1].toInt() / 60.0 }
        // Reads the local clock time of an instant, as hours after midnight.
        fun hours(millis: Long) = GregorianCalendar().apply { timeInMillis = millis }.let { it.get(Calendar.HOUR_OF_DAY) + it.get(Calendar.MINUTE) / 60.0 }
        // The card agrees with the calculator within 0.05 h, that is, 3 minutes.
        assertEquals(hours(sun.sunrise!!), hours(card.rise.text), 0.05)
        assertEquals(hours(sun.sunset!!), hours(card.set.text), 0.05)
        val now = hours(System.currentTimeMillis())
        val rise = hours(card.rise.text)
        // The slider is the part of daylight already passed; for example, rise 6.0, set 18.0 and
        // now 12.0 give 0.5. Before sunrise it is 0, and after sunset it is 1.
        assertEquals(((now - rise) / (hours(card.set.text) - rise)).coerceIn(0.0, 1.0), card.slider.value.toDouble(), 0.02)

        tab.page.binding.curves.picker.performClick()
        // Row 9 of the popup opens the sun and moon page.
        shadowOf(tab.home.application).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.types_container)!!.getChildAt(9).performClick()
        waitFor { curvePage(tab.page)?.takeIf { it is SunMoonFragment && it.isResumed } }
        // That page's header joins the card's rise and set texts with a hyphen.
        assertEquals("${card.rise.text}-${card.set.text}", tab.page.binding.curves.content.text.toString())
    }

    @Test
    fun thePlacesAlertsFromTheServerOpenInTheAlertSheet() {
        val tab = weatherTab(philippineSea)
        // Fetches the alerts for the point's geohash straight from the API and keeps each
        // headline.
        val alerts = runBlocking { Request.api.alarm(GeoHash.encode(philippineSea.lat, philippineSea.lng)).syncex() }
            .data!!.data!!.map(AlarmWarning::headline)
        // The test needs the server to have alerts for this point.
        assertTrue(alerts.isNotEmpty())
        val label = tab.page.binding.temperatureItem.alarm
        // The alert label becomes visible once alerts have loaded, and clicking it opens the
        // sheet.
        waitFor { label.takeIf { it.visibility == View.VISIBLE } }.performClick()

        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it is ActionSheetDialog && it.isShowing } } as ActionSheetDialog
        val list = (sheet.binding as CloseLayerBinding).recyclerView
        // The sheet lists the same headlines in the same order; the test waits until all of them
        // are bound.
        assertEquals(alerts, waitFor { list.texts(R.id.warning_headline).takeIf { it.size == alerts.size } })
    }

    @Test
    fun aWindHeightPickedByAUserWhoIsNotVipOpensThePurchaseScreenAndKeepsTheHeight() {
        // Logs in without passing the vip argument.
        runBlocking { TestServer.logIn("nina@example.org") }
        val tab = weatherTab(quay)
        val picker = tab.page.binding.wind.windTypePicker
        // The wind height starts at 10m.
        assertEquals("10m", picker.text.toString())

        picker.performClick()
        val popup = waitFor { shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow?.takeIf { it.isShowing } }
        // Picks the 100 m height.
        popup.contentView.findViewById<View>(R.id.m_100)!!.performClick()
        // The purchase screen is the next activity started.
        assertEquals(VipBuyActivity::class.java.name, waitFor { shadowOf(tab.home).nextStartedActivity }.component!!.className)
        assertEquals("10m", picker.text.toString())
        // The refused pick is not saved as WIND_PICKER in the page's arguments.
        assertFalse(tab.page.requireArguments().containsKey("WIND_PICKER"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the force's text takes its real width
    fun theWindTablesRowsStandInColumnsAndTheWindForceReadsWhole() {
        val tab = weatherTab(quay)
        val wind = tab.page.binding.wind
        val rows = listOf(wind.times, wind.windSpeeds, wind.windLevels, wind.gustsSpeedsContainer, wind.directions)
        // Waits until the times row has more than one child and every row has the same count and
        // has been laid out.
        val count = waitFor { wind.times.childCount.takeIf { it > 1 && rows.all { row -> row.childCount == it && row.width > 0 } } }
        val column = tab.home.resources.getDimensionPixelSize(R.dimen.weather_wind_column_width)
        for (row in rows) {
            // Child i must start at i × column; with 120 px columns the lefts are 0, 120, 240, and
            // so on, so the rows line up as columns.
            assertEquals((0 until count).map { it * column }, (0 until count).map { row.getChildAt(it).left })
            assertTrue((0 until count).all { row.getChildAt(it).width == column })
        }
        // The wind force stays inside the card, each of its lines whole.
        val level = wind.windLevel
        // The force text must end inside the card's right padding.
        assertTrue(level.text.isNotEmpty() && level.right <= wind.root.width - wind.root.paddingRight)
        // Each line of the laid-out text must fit the view's width minus its padding.
        assertTrue((0 until level.lineCount).all { level.layout.getLineWidth(it) <= level.width - level.totalPaddingLeft - level.totalPaddingRight })
    }

    /** The temperature row that the comparison's table shows for today's hours of [forecast], "-" where it has none. */
    private fun temperatures(forecast: TideDataHolder.Forecast): List<String> {
        val dataset = forecast.weather!!.atmos!!.dataset
        val today = today(dataset).first
        // One cell per hour, 0 to 23, holding the rounded temperature in the current unit, or "-"
        // if today has no step at that hour.
        return (0..23).map { hour ->
            today.firstOrNull { it.hour == hour }?.let { TideMath.roundValue(AppSettings.getTemperatureUnit().unitValue(dataset.tmp[it.index])).toString() } ?: "-"
        }
    }

    /**
     * Reads each child of a table row as a TextView.
     */
    private fun cells(row: ViewGroup): List<String> = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theModelButtonsComparisonShowsBothModelsOfToday() {
        val tab = weatherTab(quay)
        // The model button opens a popup, and its model_compare entry opens the comparison dialog.
        tab.home.binding.conversionButton.performClick()
        val popup = shadowOf(tab.home.application).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.model_compare)!!.performClick()
        // The binding is read with the comparison dialog's binding type.
        val compare = (ShadowDialog.getLatestDialog() as ModelCompareDialog).binding<DialogModelCompareBinding>()

        // Opening the comparison closes the popup.
        assertFalse(popup.isShowing)
        assertEquals("Town Quay", compare.titleText.text.toString())
        assertEquals(View.VISIBLE, compare.contentLayout.visibility)
        // Each table holds its own model's temperatures, laid out as temperatures() builds them.
        assertEquals(temperatures(tab.holder.primaryModel), cells(compare.primaryTable.temperature))
        assertEquals(temperatures(tab.holder.secondaryModel), cells(compare.secondaryTable.temperature))
        // Two model runs: the second at its own grid node, written every three hours.
        assertNotEquals(cells(compare.primaryTable.temperature), cells(compare.secondaryTable.temperature))
    }

    @Test
    fun aDayOutsideTheForecastDaysShowsThePlaceholderInsteadOfTheTables() {
        val tab = weatherTab(quay)
        // Thirty days ahead of now.
        val later = Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
        // Built directly, with today as the first date and the later one as the second, so no
        // button or popup is involved.
        val dialog = ModelCompareDialog(tab.home, "Town Quay", Date(), later, tab.holder).apply { show() }
        val compare = dialog.binding<DialogModelCompareBinding>()

        // The content is INVISIBLE, not GONE, while the placeholder shows, and no temperature
        // cells are built.
        assertEquals(View.INVISIBLE, compare.contentLayout.visibility)
        assertEquals(View.VISIBLE, compare.vipPlaceholder.root.visibility)
        assertEquals(0, compare.primaryTable.temperature.childCount)
    }

    /** The bottom day picker of the tab, once it shows its days. */
    private fun dayPicker(tab: Page): RecyclerView = waitFor {
        (tab.page.requireParentFragment() as HomeFragment3).binding.weatherCalendar.takeIf { it.childCount > 1 }
    }

    @Test
    fun pickingTomorrowShowsTomorrowsCards() {
        // Logs in as VIP so that picking another day is allowed.
        TestServer.logIn("otto@example.org", vip = true)
        val tab = weatherTab(quay)
        val days = dayPicker(tab)
        // Today is selected at first.
        assertTrue(days.getChildAt(0).isSelected)

        days.getChildAt(1).performClick()
        val dataset = tab.holder.primaryModel.weather!!.atmos!!.dataset
        // Tomorrow at the current hour.
        val now = GregorianCalendar().apply { add(Calendar.DATE, 1) }
        // Steps are matched by day and month only.
        val tomorrow = dataset.ftime.filter { it.day == now.get(Calendar.DAY_OF_MONTH) && it.month == now.get(Calendar.MONTH) }
        // The same choice as today(): the first step at or after the hour, otherwise the day's
        // last step.
        val step = tomorrow.firstOrNull { it.hour >= now.get(Calendar.HOUR_OF_DAY) } ?: tomorrow.last()
        val temperature = TideMath.formatTemperature(dataset.tmp[step.index], AppSettings.getTemperatureUnit()) + "°"
        // Waits until the card shows tomorrow's temperature in the current unit.
        waitFor { tab.page.binding.temperatureItem.currentTemperature.text.toString().takeIf { it == temperature } }
        // The selection moves from today to tomorrow.
        waitFor { days.getChildAt(1).takeIf { it.isSelected && !days.getChildAt(0).isSelected } }
    }

    @Test
    fun aLoggedOutUsersPickOfAnotherDayIsRefusedAndTodayStays() {
        val tab = weatherTab(quay)
        val days = dayPicker(tab)
        val shown = tab.page.binding.temperatureItem.currentTemperature.text.toString()

        days.getChildAt(1).performClick()
        // Runs the main looper's pending work, so any reaction to the click has happened before
        // the checks; no state is waited for, because nothing is expected to change.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(days.getChildAt(0).isSelected)
        assertFalse(days.getChildAt(1).isSelected)
        // The card still shows the same temperature as before the click.
        assertEquals(shown, tab.page.binding.temperatureItem.currentTemperature.text.toString())
    }
}
