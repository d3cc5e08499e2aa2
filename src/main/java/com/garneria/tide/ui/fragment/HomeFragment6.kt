/*
 * Hosts a solar radiation page and the child fragments that fill its frame. onViewCreated pads the
 * scrolling and empty views for the activity's bottom bar. When the activity's pendingState2 holds
 * solar radiation data, it groups the forecast times by day and binds the calendar to the span of
 * day differences from now. The picker gets a RadiationDayListener built with this fragment, the
 * build time and that state. showChildFragment swaps what sits in frame_layout, and
 * RadiateFragment writes a chosen point's high, low and time into text views the host hands it.
 */
package com.garneria.tide.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.ui.activity.HomeActivity
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import unnamed.CurveListener
import unnamed.CurveParams
import unnamed.CurveSeries
import unnamed.DateDiff
import unnamed.DatePickerUtil
import unnamed.ExponentHeaderListener
import unnamed.LayoutAdjuster
import unnamed.LocalDateWrapper
import unnamed.RadiateBinding
import unnamed.RadiationCurveBinding
import unnamed.RadiationDayListener
import unnamed.RadiationFormat
import unnamed.RadiationPoint
import unnamed.TideMath
import unnamed.WeatherCurveEmptyBinding

class HomeFragment6 : BaseBindingFragment<RadiateBinding>(), ExponentHeaderListener {
    override fun getLayoutId(): Int = R.layout.fragment_home_6

    /**
     * Turns the compass to angle, passing whether this fragment is currently visible; a null
     * indicator leaves the earlier direction text in place.
     */
    override fun onCompassChanged(angle: Float, indicator: CharSequence?) {
        binding.compass.setDirection(angle, isVisible)
        if (indicator != null) {
            binding.sensorDirection.text = indicator
        }
    }

    /**
     * Shows one day's radiation curve and mirrors the point the curve reports into three text
     * views that belong to the host layout, not to this fragment.
     */
    class RadiateFragment(
        val curveData: CurveParams,
        val timeText: TextView, val highText: TextView, val lowText: TextView
    ) : BaseBindingFragment<RadiationCurveBinding>(), CurveListener {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Added before setData so this fragment is already listening when the data is applied.
            binding.curveView.listeners.add(this)
            binding.curveView.setData(curveData)
        }

        override fun getLayoutId(): Int = R.layout.fragment_radiate_curve

        override fun onCurveUpdated(data: CurveSeries) {
            if (data is RadiationPoint) {
                val date = curveData.date

                // High and low are each split into a value and its unit and shown as value, space,
                // unit.
                val highDiff = RadiationFormat.toValueAndUnit(data.high)
                highText.text = "${highDiff.first} ${highDiff.second}"

                val lowDiff = RadiationFormat.toValueAndUnit(data.low)
                lowText.text = "${lowDiff.first} ${lowDiff.second}"

                // The time is formatted against the curve's own date.
                val value = TideMath.formatTime(data.time, date)
                timeText.text = value
            }
        }
    }

    fun showChildFragment(fragment: BaseBindingFragment<*>) {
        // allowStateLoss lets the replace go through after state has been saved; such a
        // transaction can be lost if the activity is later restored.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.frame_layout, fragment)
        }
    }

    // Appends the text, sized at sp_14, after the label
    fun prefixWithSmallSize(label: String, text: CharSequence): CharSequence {
        // The size is in pixels, the unit AbsoluteSizeSpan uses by default; only the text carries
        // it, not the label or the space.
        val textSize = requireActivity().resources.getDimensionPixelSize(R.dimen.sp_14)
        val span = SpannableString(text)
        span.setSpan(AbsoluteSizeSpan(textSize), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(label, " ", span)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomDockerBar = (requireActivity() as HomeActivity).findViewById<View>(R.id.bottom_docker_bar)!!
        // With the bar laid out and no layout pending, its margin and measured height are final,
        // so the padding is applied at once; otherwise the adjustment waits for the bar's next
        // layout.
        if (bottomDockerBar.isLaidOut && !bottomDockerBar.isLayoutRequested) {
            val lp = bottomDockerBar.layoutParams as ViewGroup.MarginLayoutParams
            // Both the scroller and the empty view get the same bottom padding, bar height plus
            // its bottom margin, so their content can clear the bar.
            binding.scroller.updatePadding(bottom = lp.bottomMargin + bottomDockerBar.measuredHeight)
            binding.emptyWrapper.updatePadding(bottom = lp.bottomMargin + bottomDockerBar.measuredHeight)
        } else {
            bottomDockerBar.addOnLayoutChangeListener(LayoutAdjuster(this, 7))
        }

        val viewModelState = (requireActivity() as HomeActivity).pendingState2

        if (viewModelState.solarRadiation != null) {

            val buildTime = Date()

            // requireArguments throws if the fragment was created without arguments, so a Bundle
            // must be set before it is shown.
            requireArguments().putLong("child_build_date", buildTime.time)

            // The earlier null test does not smart-cast another object's property, so the value is
            // read again; checkNotNull throws IllegalStateException if it has become null.
            val solarRadiation = checkNotNull(viewModelState.solarRadiation)

            // Entries from the same day share one year-month-day key, and the keys keep first-seen
            // order.
            val sortedTimes = solarRadiation.dataset.ftime.groupBy { "${it.year}-${it.month}-${it.day}" }

            val ofDays = solarRadiation.ofDays

            val calendar = GregorianCalendar()
            calendar.time = buildTime
            val today = LocalDateWrapper(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            val dateGroups = sortedTimes.keys

            val groupMapByDateDiff = dateGroups.groupBy {
                val (y, m, d) = it.split("-")
                // The key's month gets the same plus one as the Calendar month used for today
                // before both dates go to DateDiff.
                val datum = LocalDateWrapper(y.toInt(), m.toInt() + 1, d.toInt())
                DateDiff.between(today, datum)
            }

            // ftime must hold at least one entry, since minOf and maxOf throw
            // NoSuchElementException on an empty map; the picker's range runs from the smallest to
            // the largest day difference.
            val minKey = groupMapByDateDiff.minOf { it.key }
            val maxKey = groupMapByDateDiff.maxOf { it.key }

            DatePickerUtil.bindDatePicker(
                binding.calendar,
                buildTime,
                minKey..maxKey,
                RadiationDayListener(ofDays, this, buildTime, viewModelState, 1)
            )
        }
    }

    /**
     * Child with only a layout; its onViewCreated adds nothing to the base class.
     */
    class EmptyFragment : BaseBindingFragment<WeatherCurveEmptyBinding>() {
        override fun getLayoutId(): Int = R.layout.fragment_weather_curve_empty

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
        }
    }
}
