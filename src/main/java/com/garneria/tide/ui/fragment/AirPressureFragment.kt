/*
 * Hosts the air pressure curve and copies the point the chart reports into two TextViews owned by
 * the caller. When its view is created, the fragment registers itself as the chart's listener and
 * then hands the chart curveData. Each CurvePoint that comes back is converted to the pressure
 * unit chosen in settings, rounded and shown as a styled value line and a time line.
 */
package com.garneria.tide.ui.fragment

import unnamed.AppSettings
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.garneria.tide.base.BaseBindingFragment
import com.brivanex.R
import unnamed.AirPressureBinding
import unnamed.CurveListener
import unnamed.CurveParams5
import unnamed.CurvePoint
import unnamed.CurveSeries
import unnamed.TideMath

class AirPressureFragment(
    val curveData: CurveParams5,
    val valueView: TextView,
    val timeView: TextView
) : BaseBindingFragment<AirPressureBinding>(), CurveListener {

    override fun getLayoutId(): Int = R.layout.fragment_weather_air_pressure_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before setCurveData, so any update the chart sends while taking the data
        // already reaches this fragment.
        binding.airPressureView.listeners.add(this)
        binding.airPressureView.setCurveData(curveData)
    }

    override fun onCurveUpdated(item: CurveSeries) {
        // Only CurvePoint items are shown; any other CurveSeries is ignored and both views keep
        // their old text.
        when (item) {
            is CurvePoint -> {
                val series = curveData
                val time = item.time
                val series2 = item.airPressure
                val airPressureUnit = AppSettings.getAirPressureUnit()
                // Converts to the chosen unit before rounding, so the number matches the unit
                // label placed after it.
                val rounded = TideMath.roundValue(airPressureUnit.unitValue(series2))
                val sp1 = resources.getDimensionPixelSize(R.dimen.sp_1)
                val span = SpannableStringBuilder(rounded.toString()).apply {
                    // Sizes are whole pixels based on sp_1. If sp_1 is 3 px, the number is 72 px
                    // and the unit 54 px, both bold and joined by two spaces.
                    setSpan(AbsoluteSizeSpan((sp1 * 24)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val unit = requireContext().let {
                    airPressureUnit.unit(it)
                }
                val text = TextUtils.concat(span, "  ", SpannableStringBuilder(unit).apply {
                    setSpan(AbsoluteSizeSpan((sp1 * 18)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                this.valueView.text = text
                // Formatted from the point's time together with the curve's own date.
                timeView.text = TideMath.formatTime(time, series.date)
            }
        }
    }
}
