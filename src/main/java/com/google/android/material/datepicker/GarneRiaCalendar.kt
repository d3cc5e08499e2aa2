package com.google.android.material.datepicker

import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.brivanex.R

import unnamed.LayoutState
import unnamed.ListLayoutManager
import unnamed.MultiCallback
import unnamed.PageSnapper
import unnamed.WeekdayAdapter

/**
 * Month calendar fragment. Each setup value is read from the arguments bundle on first use, so
 * arguments must be set before the view is created.
 */
class GarneRiaCalendar : Fragment() {
    /**
     * A value of 1 picks the vertical layout; any other value gives the horizontal, page-snapping
     * layout.
     */
    private val orientation: Lazy<Int> = lazy() {
        requireArguments().getInt(GarneRiaViewPager.ORIENTATION_KEY)
    }
    private val constraintsLazy = lazy() {
        getConstraintsArg()
    }
    private val dateHandlerLazy = lazy() {
        getDateHandler()
    }
    private val selectorLazy = lazy() {
        getDateSelector()
    }
    private val decoratorLazy = lazy() {
        getDayDecoratorArg()
    }

    private val items: ArrayList<Any?> = ArrayList()

    companion object {

        // On API 33 and up the typed getParcelable overload is used, and the untyped one before
        // that. A missing handler becomes a fresh default.
        fun GarneRiaCalendar.getDateHandler(): GarneRiaDateHandler {
            val bundle = requireArguments()
            val handler = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("CALENDAR_DATE_HANDLER_KEY", GarneRiaDateHandler::class.java)
            } else {
                bundle.getParcelable<GarneRiaDateHandler>("CALENDAR_DATE_HANDLER_KEY")
            }
            return handler ?: GarneRiaDateHandler()
        }

        fun GarneRiaCalendar.getDateSelector(): DateSelector<*> {
            val bundle = requireArguments()
            val selector = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("GRID_SELECTOR_KEY", DateSelector::class.java)
            } else {
                bundle.getParcelable<DateSelector<*>>("GRID_SELECTOR_KEY")
            }
            // A missing selector falls back to single-date selection.
            return selector ?: SingleDateSelector()
        }

        fun GarneRiaCalendar.getConstraintsArg(): CalendarConstraints {
            val bundle = requireArguments()
            val constraints = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY", CalendarConstraints::class.java)
            } else {
                bundle.getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")
            }
            // Missing constraints fall back to the builder's defaults.
            return constraints ?: CalendarConstraints.Builder().build()
        }

        // Optional: null means no day decoration is applied.
        fun GarneRiaCalendar.getDayDecoratorArg(): DayViewDecorator? {
            val bundle = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("DAY_VIEW_DECORATOR_KEY", DayViewDecorator::class.java)
            } else {
                bundle.getParcelable<DayViewDecorator>("DAY_VIEW_DECORATOR_KEY")
            }
        }

        fun GarneRiaCalendar.getMonthsRecycler(): RecyclerView {
            // Throws when the view is not created yet or has been destroyed.
            return view?.findViewById<RecyclerView>(R.id.mtrl_calendar_months)!!
        }
    }

    override fun onCreateView(inflate: LayoutInflater, container: ViewGroup?, b: Bundle?): View? {
        // Layouts and the decorator use this themed context, so they pick up the calendar style.
        val themedContext = ContextThemeWrapper(context, R.style.GarneRia_Calendar)
        val themedLayoutInflater = layoutInflater.cloneInContext(themedContext)

        // The decorator is initialized before it is handed to the month adapter.
        val dayViewDecorator = decoratorLazy.value?.apply {
            initialize(themedContext)
        }

        val month = constraints.start
        val isVertical = orientation.value == 1
        val resourceId = if (isVertical) {
            R.layout.bio_calendar_vertical
        } else {
            R.layout.bio_calendar_horizontal
        }
        val root = themedLayoutInflater.inflate(resourceId, container, false)

        val daysOfWeek: GridView = root.findViewById(R.id.mtrl_calendar_days_of_week)
        // A first day of week above 0 is passed on. Otherwise the adapter's default order is used.
        daysOfWeek.adapter = constraints.firstDayOfWeek.let {
            if (it > 0) {
                WeekdayAdapter(it)
            } else {
                WeekdayAdapter()
            }
        }
        // One column per weekday of the start month, so the headers line up with the day grid.
        daysOfWeek.numColumns = month.daysInWeek
        daysOfWeek.isEnabled = false

        val months: RecyclerView = root.findViewById(R.id.mtrl_calendar_months)
        val layoutManager = object : ListLayoutManager(context, orientation.value) {
            // Lays out one extra screen of months on each side, so neighbouring months are ready
            // before they scroll in. Orientation 0 uses the width, and any other value uses the
            // height.
            override fun calculateExtraLayoutSpace(state: LayoutState, extraLayoutSpace: IntArray) {
                if (layoutOrientation == 0) {
                    extraLayoutSpace[0] = months.width
                    extraLayoutSpace[1] = months.width
                } else {
                    extraLayoutSpace[0] = months.height
                    extraLayoutSpace[1] = months.height
                }
            }
        }
        months.layoutManager = layoutManager
        val monthAdapter = MonthAdapter(
            themedContext,
            orientation.value,
            dateSelector,
            constraints,
            dayViewDecorator,
            object : MultiCallback.Callback {
                override fun onClick(item: Any?) {

                }
            }
        )
        // The listener is attached before the adapter, so the first scroll is already observed.
        months.addOnScrollListener(MonthScrollListener(layoutManager, monthAdapter, this))
        months.adapter = monthAdapter
        // Only the horizontal layout snaps, one month per page.
        if (!isVertical) {
            PageSnapper().attach(months)
        }
        // Opens on the month of the first selected day. For example, a January start and a March
        // selection give position 2. With nothing selected the list stays at the start.
        val selected = dateSelector.selectedDays.firstOrNull()
        if (selected != null) {
            months.scrollToPosition(
                monthAdapter.constraints.start.run {
                    monthsUntil(Month.create(selected))
                }
            )
        }
        return root
    }

    val constraints: CalendarConstraints get() = constraintsLazy.value
    val dateSelector: DateSelector<*> get() = selectorLazy.value

    fun selectDate(date: Long) {
        // Dates rejected by the validator are ignored. The view scrolls to the month first, then
        // the full refresh redraws the new selection.
        if (constraints.dateValidator.isValid(date)) {
            val month = Month.create(date)
            scrollToMonth(month, false)
            dateSelector.select(date)
            getMonthsRecycler().adapter!!.notifyDataSetChanged()
        }
    }

    fun scrollToMonth(month: Month, immediately: Boolean) {
        val months = getMonthsRecycler()
        val monthAdapter = months.adapter as MonthAdapter
        // The position is the month count from the constraints' start month.
        val position = monthAdapter.constraints.start.monthsUntil(month)
        if (immediately) {
            months.smoothScrollToPosition(position)
        } else {
            months.scrollToPosition(position)
        }
    }
}
