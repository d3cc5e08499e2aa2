/*
 * Shows a water temperature curve and echoes the reported point into text views owned by the host.
 * onViewCreated registers the listener and hands the whole TemperatureData to the curve view. Each
 * TemperaturePoint update converts the value with the data's unit, rounds it and shows it with a
 * degree sign. A water-type label follows the time.
 */
package com.garneria.tide.ui.fragment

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
import unnamed.CurveListener
import unnamed.CurveSeries
import unnamed.TemperatureData
import unnamed.TemperaturePoint
import unnamed.TideMath
import unnamed.WaterTemperatureBinding

class WaterTemperatureFragment(
    val curveData: TemperatureData,
    val valueText: TextView,
    val timeText: TextView
) : BaseBindingFragment<WaterTemperatureBinding>(), CurveListener {
    override fun getLayoutId(): Int = R.layout.fragment_weather_water_temperature_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.waterTemperatureCurve.listeners.add(this)
        binding.waterTemperatureCurve.setCurveData(curveData)
    }

    override fun onCurveUpdated(data: CurveSeries) {
        if (data is TemperaturePoint) {
            val date = curveData.date

            // value
            val value = TideMath.convertTemperature(data.value, curveData.unit).let {
                TideMath.roundValue(it)
            }

            // Mode 1 gives the seawater label and 2 the freshwater one; 0 and any other mode give
            // no label.
            val type = when (curveData.mode) {
                0 -> {
                    ""
                }

                1 -> {
                    getString(R.string.seawater_temperature)
                }

                2 -> {
                    getString(R.string.freshwater_temperature)
                }

                else -> {
                    ""
                }
            }

            val sp2Px = resources.getDimensionPixelSize(R.dimen.sp_1)

            // valueText
            val v = SpannableStringBuilder("${value}°")
            v.setSpan(AbsoluteSizeSpan(sp2Px * 24), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            v.setSpan(StyleSpan(Typeface.BOLD), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            valueText.text = TextUtils.concat(v)

            // timeText
            val timeString = TideMath.formatTime(data.time, date)
            // Two spaces always follow the time, even when the label is empty.
            timeText.text = TextUtils.concat(timeString, "  ", type)
        }
    }
}
