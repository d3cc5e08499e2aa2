/*
 * Shows a pageable list of months from a CalendarConstraints and a DateSelector, both read from
 * the arguments bundle and cached by lazy delegates on first use. onCreateView inflates a
 * horizontal or vertical layout, fills a weekday header and a RecyclerView of months, and scrolls
 * to the first selected day's month. Taps from the month adapter go through selectDate, which
 * checks the validator, scrolls, updates the selector and redraws the list. The scroll helpers
 * reach the RecyclerView through the fragment's view, so they only work while that view exists.
 */
package com.google.android.material.datepicker

import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.brivanex.R

import unnamed.DateSelectionListener

/**
 * Month calendar fragment. Each setup value is read from the arguments bundle on first use, so
 * arguments must be set before the view is created; a host given to the constructor sets them
 * from its range of days (UTC millis), its selected day and the month shown first.
 */
class GarneRiaCalendar(host: DateSelectionListener? = null) : Fragment() {
    init {
        if (host != null) {
            // Both validators must accept a day for allOf to pass it, so selection is bounded by
            // the host's start and end millis.
            val range = listOf(DateValidatorPointForward.from(host.startMillis), DateValidatorPointBackward.before(host.endMillis))
            // ORIENTATION_KEY is not put here, so getInt later returns 0 and a host-built calendar
            // uses the horizontal, snapping layout.
            arguments = bundleOf(
                "CALENDAR_CONSTRAINTS_KEY" to CalendarConstraints.Builder().setStart(host.startMillis).setEnd(host.endMillis)
                    .setOpenAt(host.displayMillis).setValidator(CompositeDateValidator.allOf(range)).build(),
                "GRID_SELECTOR_KEY" to SingleDateSelector().apply { select(host.selectedMillis) }
            )
        }
    }

    /**
     * 0 lays months out horizontally and 1 vertically; onCreateView compares the value with 1.
     */
    private val orientation: Lazy<Int> = lazy() {
        requireArguments().getInt("ORIENTATION_KEY")
    }
    /**
     * Constraints and selector are parsed once, so later changes to the arguments bundle are not
     * seen by this instance.
     */
    private val constraintsLazy = lazy() {
        getConstraintsArg()
    }
    private val selectorLazy = lazy() {
        getDateSelector()
    }

    private val items: ArrayList<Any?> = ArrayList()

    companion object {

        fun GarneRiaCalendar.getDateSelector(): DateSelector<*> {
            val bundle = requireArguments()
            val selector = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("GRID_SELECTOR_KEY", DateSelector::class.java)
            } else {
                bundle.getParcelable<DateSelector<*>>("GRID_SELECTOR_KEY")
            }
            // A missing entry falls back to an empty SingleDateSelector, so callers never get
            // null.
            return selector ?: SingleDateSelector()
        }

        fun GarneRiaCalendar.getConstraintsArg(): CalendarConstraints {
            val bundle = requireArguments()
            val constraints = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY", CalendarConstraints::class.java)
            } else {
                bundle.getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")
            }
            // Without saved constraints, a default-built CalendarConstraints is used.
            return constraints ?: CalendarConstraints.Builder().build()
        }

        fun GarneRiaCalendar.getMonthsRecycler(): RecyclerView {
            // The !! throws if the view is not created yet or was destroyed, so every scroll or
            // select path needs a live view.
            return view?.findViewById<RecyclerView>(R.id.mtrl_calendar_months)!!
        }
    }

    override fun onCreateView(inflate: LayoutInflater, container: ViewGroup?, b: Bundle?): View? {
        // Layouts use this themed context, so they pick up the calendar style.
        val themedContext = ContextThemeWrapper(context, R.style.GarneRia_Calendar)
        val themedLayoutInflater = layoutInflater.cloneInContext(themedContext)

        val month = constraints.start
        val isVertical = orientation.value == 1
        val resourceId = if (isVertical) {
            R.layout.bio_calendar_vertical
        } else {
            R.layout.bio_calendar_horizontal
        }
        val root = themedLayoutInflater.inflate(resourceId, container, false)

        val daysOfWeek = root.findViewById<GridView>(R.id.mtrl_calendar_days_of_week)!!
        // The weekdays in the locale's order, from its first day of the week.
        daysOfWeek.adapter = DaysOfWeekAdapter()
        // One header column per day of the week, as counted by the start month.
        daysOfWeek.numColumns = month.daysInWeek
        // Disabled so the header cannot be tapped or selected.
        daysOfWeek.isEnabled = false

        val months = root.findViewById<RecyclerView>(R.id.mtrl_calendar_months)!!
        val layoutManager = object : SmoothCalendarLayoutManager(context, orientation.value, false) {
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                // Here orientation is the layout manager's own, not the fragment's lazy value; one
                // page of extra space on each side keeps the neighbouring months laid out for
                // smooth paging.
                if (orientation == 0) {
                    extraLayoutSpace[0] = months.width
                    extraLayoutSpace[1] = months.width
                } else {
                    extraLayoutSpace[0] = months.height
                    extraLayoutSpace[1] = months.height
                }
            }
        }
        months.layoutManager = layoutManager
        // A tapped day is selected as selectDate selects it.
        val monthAdapter = MonthsPagerAdapter(themedContext, dateSelector, constraints) { selectDate(it) }
        months.adapter = monthAdapter
        // Horizontal lists snap to one month per page; the vertical list scrolls freely.
        if (!isVertical) {
            PagerSnapHelper().attachToRecyclerView(months)
        }
        val selected = dateSelector.selectedDays.firstOrNull()
        if (selected != null) {
            // The position is the month count from the range start: a start in January and a
            // selected day in March give position 2.
            months.scrollToPosition(
                constraints.start.run {
                    monthsUntil(Month.create(selected))
                }
            )
        }
        return root
    }

    val constraints: CalendarConstraints get() = constraintsLazy.value
    val dateSelector: DateSelector<*> get() = selectorLazy.value

    fun selectDate(date: Long) {
        // Days the validator rejects are ignored, with no scroll and no change to the selection.
        if (constraints.dateValidator.isValid(date)) {
            val month = Month.create(date)
            scrollToMonth(month, false)
            dateSelector.select(date)
            // The whole list is redrawn so the old and new selected days both repaint.
            getMonthsRecycler().adapter!!.notifyDataSetChanged()
        }
    }

    /** Scrolls to the month at [position] of the month list (0 = the range's first month). */
    fun scrollToMonth(position: Int, immediately: Boolean) =
        scrollToMonth((getMonthsRecycler().adapter as MonthsPagerAdapter).getPageMonth(position), immediately)

    private fun scrollToMonth(month: Month, immediately: Boolean) {
        val months = getMonthsRecycler()
        // Uses the same month-count position as onCreateView.
        val position = constraints.start.monthsUntil(month)
        if (immediately) {
            months.smoothScrollToPosition(position)
        } else {
            months.scrollToPosition(position)
        }
    }
}
