package com.garneria.tide.ui.dialog

import com.garneria.tide.waitFor
import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Collect
import com.garneria.tide.network.TestServer
import com.garneria.tide.ui.activity.TideCalendarActivity
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The month calendar dialog: a day picked in it, within its range, is handed back on confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class TideCalendarDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** UTC midnight of [day] of the month [months] from this one, as the calendar counts days. */
    private fun utcDay(months: Int, day: Int): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        add(Calendar.MONTH, months)
        set(Calendar.DAY_OF_MONTH, day)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private val picked = mutableListOf<Long>()

    /** The dialog for this month and the next, day 10 selected, shown over the tide calendar. */
    private fun dialog(): TideCalendarDialog {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TideCalendarActivity::class.java)
            .putExtra("TAG1", Collect.MapTidePoint("", "Town Quay", 50.8447, -1.0986))
        val host = Robolectric.buildActivity(TideCalendarActivity::class.java, intent).setup().visible().get()
        val dialog = TideCalendarDialog(utcDay(0, 1), utcDay(1, 28), utcDay(0, 10), utcDay(0, 10)) { picked += it }
        dialog.show(host.supportFragmentManager, "calendar")
        waitFor { dialog.calendar.view?.findViewById<RecyclerView>(R.id.mtrl_calendar_months)?.takeIf { it.childCount > 0 } }
        return dialog
    }

    /** Taps the day [day] in the month that the calendar shows. */
    private fun TideCalendarDialog.tapDay(day: Int) {
        val months = calendar.view!!.findViewById<RecyclerView>(R.id.mtrl_calendar_months)!!
        val shown = (months.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val grid = waitFor { months.findViewHolderForAdapterPosition(shown)?.itemView?.findViewById<GridView>(R.id.month_grid) }
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first { (it as? TextView)?.text?.toString() == day.toString() }
        grid.performItemClick(cell, grid.getPositionForView(cell), 0)
        waitFor { true }
    }

    @Test
    fun aDayPickedAndConfirmedIsHandedBack() {
        val dialog = dialog()
        dialog.tapDay(17)
        dialog.binding.fourthActionView.performClick()
        waitFor { true }
        assertEquals(listOf(utcDay(0, 17)), picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theSelectedDayButtonPicksTheDialogsSelectedDayAgain() {
        val dialog = dialog()
        dialog.tapDay(20)
        dialog.binding.thirdActionView.performClick()
        dialog.binding.fourthActionView.performClick()
        waitFor { true }
        assertEquals(listOf(utcDay(0, 10)), picked)
    }

    @Test
    fun theNextMonthButtonShowsTheNextMonthAndItsDaysCanBePicked() {
        val dialog = dialog()
        dialog.binding.secondActionView.performClick()
        val months = dialog.calendar.view!!.findViewById<RecyclerView>(R.id.mtrl_calendar_months)!!
        waitFor { (months.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().takeIf { it == 1 } }
        dialog.tapDay(5)
        dialog.binding.fourthActionView.performClick()
        waitFor { true }
        assertEquals(listOf(utcDay(1, 5)), picked)
    }
}
