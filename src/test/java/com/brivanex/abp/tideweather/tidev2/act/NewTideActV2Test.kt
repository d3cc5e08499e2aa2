package com.brivanex.abp.tideweather.tidev2.act

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.brivanex.abp.tideweather.tidev2.fragment.V2MonthsAgeFragment
import com.brivanex.abp.tideweather.tidev2.fragment.V2TideFragment
import com.brivanex.abp.tideweather.tidev2.fragment.V2TodayFragmentNew
import com.brivanex.abp.tideweather.tidev2.fragment.V2WeatherFragment
import com.brivanex.abp.tideweather.tidev2.model.TideBean
import com.brivanex.abp.tideweather.tidev2.view.NewTidesView
import com.brivanex.preferences.MyPreferences
import com.brivanex.service.SyncUtil
import com.fenvirio.act.LoginNewAct
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.waitFor
import com.squareup.timessquare.CalendarCellView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The older tide page of a place: its tide, weather, day and month pages, and the limit of its date picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class NewTideActV2Test {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private var page: ActivityController<NewTideActV2>? = null

    /** The page keeps its fragments in static fields until it is destroyed. */
    @After
    fun close() {
        page?.pause()?.stop()?.destroy()
    }

    /** The page of Town Quay, Southampton, as the home list and the map open it. */
    private fun open(): NewTideActV2 {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewTideActV2::class.java)
            .putExtra("object", TideBean("gcp1r0kd", "Town Quay"))
        page = Robolectric.buildActivity(NewTideActV2::class.java, intent).setup().visible()
        waitFor { V2WeatherFragment.fragment?.view?.findViewById<ListView>(R.id.weatherList)?.adapter }
        return page!!.get()
    }

    @Test
    fun aPlaceShowsItsTideAndWeatherOnEachPage() {
        val act = open()
        assertEquals("Town Quay", act.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The place has tide constants: tide, weather, day and month pages.
        assertEquals(4, act.viewPagerTide.adapter!!.count)

        val tide = V2TideFragment.fragment!!.requireView()
        val peaks = act.tidesData.todayResult.peakPoints
        assertTrue(peaks.size >= 3)
        // The highs and lows of the day under the curve, once it is drawn.
        val frame = Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888))
        assertEquals(peaks.size, waitFor { tide.draw(frame); tide.findViewById<RecyclerView>(R.id.tidesRV)!!.adapter }.itemCount)
        assertTrue(tide.findViewById<TextView>(R.id.tidesMoonRise)!!.text.isNotEmpty())

        // A day a section: its header and its chart.
        val weather = V2WeatherFragment.fragment!!.requireView().findViewById<ListView>(R.id.weatherList)!!
        assertEquals(2 * act.weatherInfoList.size, weather.adapter.count)

        act.viewPagerTide.currentItem = 2
        val today = waitFor { V2TodayFragmentNew.fragment?.view?.takeIf { it.findViewById<TextView>(R.id.name)!!.text.isNotEmpty() } }
        assertEquals("Town Quay", today.findViewById<TextView>(R.id.name)!!.text.toString())
        // Southampton lies north of the equator and west of Greenwich.
        assertTrue(today.findViewById<TextView>(R.id.lat)!!.text.startsWith("北纬"))
        assertTrue(today.findViewById<TextView>(R.id.lon)!!.text.startsWith("西经"))
        assertTrue(today.findViewById<ViewGroup>(R.id.week)!!.childCount > 0)

        act.viewPagerTide.currentItem = 3
        waitFor { V2MonthsAgeFragment.fragment?.view?.findViewById<View>(R.id.calendar_view) }
    }

    @Test
    fun aDayPastTheLimitSendsAVisitorToLogIn() {
        MyPreferences.clearLogin()
        // The server's configuration, as the app's start sync fetches it.
        SyncUtil.getInstance().getServerConfig()
        waitFor { MyPreferences.getServerConfigModel() }
        val act = open()

        V2TideFragment.fragment!!.requireView().findViewById<View>(R.id.tideCalendar)!!.performClick()
        val calendar = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.calendar_view)!!
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 1080, 4000)
        // A week is open to a visitor: the last month shown ends with days past it.
        cells(calendar).last { it.isCurrentMonth && !it.isSelectable }.performClick()
        assertEquals(LoginNewAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTapOnTheScalePanelStartsTheNextHeightDragFromZero() {
        val act = open()
        val chart = waitFor { views(V2TideFragment.fragment!!.requireView()).filterIsInstance<NewTidesView>().firstOrNull() }
        chart.draw(Canvas(Bitmap.createBitmap(chart.width.coerceAtLeast(1), chart.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        // On the scale panel right of the curve; the view takes screen y, the chart starting at top.
        val x = chart.width - 25f * chart.resources.displayMetrics.density
        val top = act.tidesData.topanddateH.toFloat()
        fun touch(action: Int, dy: Float) {
            chart.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, top + dy, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        }
        // A drag sets the gesture apart; a press held on the panel then drags the heights up by 60 px.
        touch(MotionEvent.ACTION_DOWN, 40f); touch(MotionEvent.ACTION_MOVE, 100f); touch(MotionEvent.ACTION_UP, 100f)
        touch(MotionEvent.ACTION_DOWN, 40f); touch(MotionEvent.ACTION_MOVE, 160f); touch(MotionEvent.ACTION_UP, 160f)
        val offset = chart.benchmark
        assertTrue(offset != 0f)
        // A tap resets it; the same drag again gives the same offset, not twice it.
        touch(MotionEvent.ACTION_DOWN, 120f); touch(MotionEvent.ACTION_UP, 120f)
        assertEquals(0f, chart.benchmark)
        touch(MotionEvent.ACTION_DOWN, 100f); touch(MotionEvent.ACTION_MOVE, 160f); touch(MotionEvent.ACTION_UP, 160f)
        assertEquals(offset, chart.benchmark)
    }

    @Test
    fun aSlowDragMovesTheTimeWithTheFingerBothWays() {
        val act = open()
        val chart = waitFor { views(V2TideFragment.fragment!!.requireView()).filterIsInstance<NewTidesView>().firstOrNull() }
        chart.draw(Canvas(Bitmap.createBitmap(chart.width.coerceAtLeast(1), chart.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        // On the curve; one pixel a move, about 2.5 minutes on this chart.
        var x = chart.width / 2f
        val y = act.tidesData.topanddateH + 40f
        fun touch(action: Int) = chart.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        chart.timeX = 600
        touch(MotionEvent.ACTION_DOWN)
        repeat(10) { x += 1f; touch(MotionEvent.ACTION_MOVE) }
        assertTrue(chart.timeX > 615)
        repeat(10) { x -= 1f; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        assertTrue(Math.abs(chart.timeX - 600) <= 5)
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun cells(view: View): List<CalendarCellView> = when (view) {
        is CalendarCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
