/*
 * Hosts a temperature curve chart and, as its listener, mirrors the chart's current point into two
 * external text views. The chart gets the curve data once the view exists. On each update, a
 * temperature series is shown in the user's unit as a large bold value followed by its weather
 * icon, and the date view shows the point's time against the curve date. Other series types are
 * ignored.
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
import unnamed.CenteredImageSpan
import unnamed.CurveSeries
import unnamed.CurveData
import unnamed.TemperatureCurve
import unnamed.TideMath
import unnamed.UnitFormatter
import unnamed.WeatherTemperatureBinding
import unnamed.CurveListener

class WeatherFragment(
    val curveDate: CurveData,
    val tempView: TextView,
    val dateView: TextView,
) : BaseBindingFragment<WeatherTemperatureBinding>(), CurveListener {

    override fun getLayoutId(): Int = R.layout.fragment_weather_temperature_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chartView.also { chartView ->
            chartView.listeners.add(this)
            chartView.setData(curveDate)
        }
    }

    override fun onCurveUpdated(series: CurveSeries) {
        if (series is TemperatureCurve) {
            val date = curveDate.date
            val unit = AppSettings.getTemperatureUnit()
            val s = TideMath.formatTemperature(series.value, unit)
            // The fixed multipliers below scale this size; e.g. with a dimension of 3 px the value
            // text is 72 px and the icon 66 px square.
            val dimension = resources.getDimensionPixelSize(R.dimen.sp_1)
            val span1 = SpannableStringBuilder(UnitFormatter.format(s, "°")).apply {
                setSpan(AbsoluteSizeSpan(24 * dimension), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val span2 = SpannableStringBuilder(" ").apply {
                // If the drawable cannot be loaded, span2 stays a plain space with no icon.
                requireContext().getDrawable(series.icon)?.also { drawable ->
                    drawable.setBounds(0, 0, 22 * dimension, 22 * dimension)
                    setSpan(CenteredImageSpan(drawable), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tempView.text = TextUtils.concat(span1, "  ", span2)
            dateView.text = TideMath.formatTime(series.time, date)
        }
    }
}
