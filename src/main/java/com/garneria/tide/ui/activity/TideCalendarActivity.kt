/*
 * Tide calendar for one map point taken from the Parcelable "TAG1" extra; the list shows entries
 * loaded by TideCalendarLoader. onCreate loads today's data and finishes the screen when its let
 * block yields null. shiftMonth moves the date held in dateView's tag by whole months and loads it
 * once checkDateRange allows it. saveDisplayOptions writes three display preferences and pushes
 * the same flags into the adapter's shared state before rebinding every row.
 */
package com.garneria.tide.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.garneria.tide.network.Collect
import com.garneria.tide.network.User
import com.garneria.tide.network.getCurrentUserInfo
import com.brivanex.R

import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference

import unnamed.AppPreferences
import unnamed.AppUtils2
import unnamed.BaseBindingActivity
import unnamed.CalendarLazyInit
import unnamed.CalendarState
import unnamed.CoroutineLauncher
import unnamed.DateDiff
import unnamed.DatePickerUtil
import unnamed.FloatFormatter
import unnamed.ListItemDecoration
import unnamed.LocalDateWrapper
import unnamed.SettingsNavigationAction
import unnamed.TideCalendarAdapter
import unnamed.TideCalendarClickListener
import unnamed.TideCalendarLoader
import unnamed.TideDetailBinding

class TideCalendarActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object{const val ZERO = 0
        /**
         * API 33 added the type-safe getParcelableExtra overload, and older versions need the
         * untyped one. Either returns null when the extra is missing.
         */
        fun getMapTidePoint(activity:TideCalendarActivity): Collect.MapTidePoint? {
            val intent: Intent = activity.intent
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("TAG1", Collect.MapTidePoint::class.java)
            } else {
                intent.getParcelableExtra<Collect.MapTidePoint>("TAG1")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_tide_calendar

    override fun getAnimatedViews(): Array<View>? = null

    /**
     * Each lazy is built by CalendarLazyInit on first access and then cached for this activity
     * instance.
     */
    val mapPointLazy = lazy(CalendarLazyInit(this, 0))

    val adapterLazy = lazy(CalendarLazyInit(this, 1))
    val headerLazy = lazy(CalendarLazyInit(this, 2))

    /**
     * Set once when the activity is created; every later range check and the first load compare
     * against this same moment.
     */
    val today = Date()

    /**
     * Returns (date may be shown, limit applies to non-VIP users)
     */
    fun checkDateRange(date: Date, info: User.UserInfo?): Pair<Boolean, Boolean> {
        // A null info counts as non-VIP.
        val isVip = info?.isVip == 1
        val calendar: Calendar = GregorianCalendar()
        calendar.time = date
        // Calendar.MONTH counts from 0, hence the +1 for both dates.
        val selectedDate = LocalDateWrapper(
            year = calendar[Calendar.YEAR],
            month = calendar[Calendar.MONTH] + 1,
            day = calendar[Calendar.DATE]
        )
        calendar.time = today
        val todayDate = LocalDateWrapper(
            year = calendar[Calendar.YEAR],
            month = calendar[Calendar.MONTH] + 1,
            day = calendar[Calendar.DATE]
        )
        // For VIP users, a date is allowed when its day difference from today lies within
        // DatePickerUtil.dateRange, with both ends included; the second value is false for them.
        val (left,right) = if (isVip) {
            val dayRange = DatePickerUtil.dateRange
            val diffDay = DateDiff.between(todayDate, selectedDate)
            val dayRangeStart = dayRange.first as Int
            val dayRangeEnd = dayRange.second as Int
            (diffDay in dayRangeStart..dayRangeEnd) to false
        } else {
            // Whole months from today to the selected date, clamped to the Int range
            val monthsUntil = todayDate.date.until(selectedDate.date, ChronoUnit.MONTHS)
            // until counts only complete months. A date 2 months and 20 days ahead gives 2 and is
            // allowed, and exactly 3 months ahead gives 3 and is refused. Ten days back gives 0
            // and is allowed, while a full month back gives -1 and is refused.
            val diffMonth = when {
                monthsUntil > Int.MAX_VALUE -> Int.MAX_VALUE
                monthsUntil < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> monthsUntil.toInt()
            }
            (diffMonth in 0 until 3) to true
        }
        return left to right
    }

    fun shiftMonth(n: Int){
        // The date view's tag must already hold a Date, or the cast throws.
        val dateTime = (getBinding() as TideDetailBinding).dateView.tag as Date
        val calendar = GregorianCalendar()
        calendar.time =  dateTime
        // GregorianCalendar clamps the day, so day 31 plus one month becomes the last day of a
        // 30-day month.
        calendar.add(Calendar.MONTH, n)
        val futureDate = calendar.time
        // The first value alone decides loading; exceeded and vip name checkDateRange's first and
        // second results.
        val (exceeded,vip) = checkDateRange(futureDate, getCurrentUserInfo())
        if (exceeded){
            // Throws IllegalArgumentException when no map point was passed in the intent.
            val mapPoint = requireNotNull(mapPointLazy.value as Collect.MapTidePoint?)
            CoroutineLauncher.launch(
                scope = this.lifecycleScope,
                block = TideCalendarLoader(this, futureDate, false, mapPoint.latLngDoubleArray())
            )
        }else if (vip){
            // Reached only when the date is refused and the second flag is true, which happens
            // only on the non-VIP path; a refused VIP date does nothing.
            FloatFormatter.dispatch(2, (getBinding() as TideDetailBinding).dateView, SettingsNavigationAction(24) as (View) -> Any?)
        }
    }

    fun saveDisplayOptions(sunEnabled: Boolean, tidalHeightVisible: Boolean, flatTideEnabled: Boolean) {
        // Each commit writes synchronously, one key at a time, before the adapter is touched.
        AppPreferences.get().edit()
            .putBoolean("sun_moon", sunEnabled)
            .commit()

        AppPreferences.get().edit()
            .putBoolean("tide_time", tidalHeightVisible)
            .commit()

        AppPreferences.get().edit()
            .putBoolean("tide_time_different", flatTideEnabled)
            .commit()

        val adapter = (getBinding() as TideDetailBinding).recyclerView.adapter as TideCalendarAdapter
        val displayState: AtomicReference<CalendarState> = adapter.displayState
        // The new flags are stored in the adapter's displayState before notifyDataSetChanged
        // rebinds every row.
        displayState.set(CalendarState(sunEnabled, tidalHeightVisible, flatTideEnabled))
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (getBinding() as TideDetailBinding).shapeImage.setOnClickListener(TideCalendarClickListener(this, 0))

        (mapPointLazy.value as Collect.MapTidePoint?)?.let { mapPoint ->

            val latLng = mapPoint.latLngDoubleArray()
            AppUtils2.bindPointLabel((getBinding() as TideDetailBinding).tideNameView,(getBinding() as TideDetailBinding).latLngTextView, mapPoint,false)

            val spacing = resources.getDimensionPixelSize(R.dimen.dp_10)
            (getBinding() as TideDetailBinding).recyclerView.apply {
                // Divider color 0 is fully transparent, so the decoration adds only dp_10 of
                // spacing, including after the last item.
                val decoration = ListItemDecoration(this@TideCalendarActivity, 1)
                decoration.thickness = spacing
                decoration.lastItemDecorated = true
                decoration.setDividerColor(0)
                addItemDecoration(decoration)
            }

            (getBinding() as TideDetailBinding).moreButton.setOnClickListener(TideCalendarClickListener(
                this, 1))

            (getBinding() as TideDetailBinding).dateLeftLayer.setOnClickListener(TideCalendarClickListener(
                this, 2))
            (getBinding() as TideDetailBinding).dateRightLayer.setOnClickListener(TideCalendarClickListener(
                this,3))
            // The first load is for today and passes true; shiftMonth passes false for the loads
            // it starts.
            CoroutineLauncher.launch(
                scope = this.lifecycleScope,
                block = TideCalendarLoader(this, today, true, latLng))
        } ?: finish()

    }

}
