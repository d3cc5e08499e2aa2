/*
 * Shows a humidity curve and echoes the point it reports into two text views owned by the host.
 * onViewCreated registers the fragment as a listener. It then sets the date, current value,
 * min-max highlight, fixed percent ticks and series before a single postInvalidate redraws with
 * all of them. Each HumidityPoint update writes the rounded value with a smaller percent sign,
 * plus the time formatted against the curve's date.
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
import unnamed.CurveParams3
import unnamed.CurveSeries
import unnamed.HumidityBinding
import unnamed.HumidityPoint
import unnamed.TideMath

class HumidityFragment(
    val curveData: CurveParams3,
    val valueText: TextView,
    val timeText: TextView
) : BaseBindingFragment<HumidityBinding>(), CurveListener {
    override fun getLayoutId(): Int = R.layout.fragment_weather_humidity_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.humidityCurve.listeners.add(this)
        binding.humidityCurve.setCurrentDate(curveData.date)
        // Ticks are fixed from 0 to 100 in steps of 20, whatever the data holds.
        val labels = listOf(0, 20, 40, 60, 80, 100)
        binding.humidityCurve.updateNowCurve(curveData.current)
        binding.humidityCurve.highlightRef.set(curveData.min to curveData.max)
        binding.humidityCurve.verticalTickRef.set(labels)
        binding.humidityCurve.curvesRef.set(curveData.humidity)
        binding.humidityCurve.postInvalidate()
    }

    override fun onCurveUpdated(data: CurveSeries) {
        if (data is HumidityPoint) {
            val date = curveData.date

            // value
            val value = TideMath.roundValue(data.value)

            // Pixels for one sp. The number is sized at 24 times this and the sign at 18 times, so
            // 72 and 54 px when sp_1 is 3 px.
            val sp2Px = resources.getDimensionPixelSize(R.dimen.sp_1)

            // valueText
            val v = SpannableStringBuilder("$value")
            v.setSpan(AbsoluteSizeSpan(sp2Px * 24), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            v.setSpan(StyleSpan(Typeface.BOLD), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val u = SpannableStringBuilder("%")
            u.setSpan(AbsoluteSizeSpan(sp2Px * 18), 0, u.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            u.setSpan(StyleSpan(Typeface.BOLD), 0, u.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Two spaces separate the number from the sign.
            valueText.text = TextUtils.concat(v, "  ", u)

            // timeText
            timeText.text = TideMath.formatTime(data.time, date)
        }
    }
}
