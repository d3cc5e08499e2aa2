/*
 * Shows a rainfall curve whose vertical ticks come from the data, and echoes the reported point
 * into text views owned by the host. onViewCreated widens the rounded min and max, asks CurveMath
 * for ticks and reverses them. It then shifts the ticks so none is negative, sets them with the
 * series and redraws once. Each WeatherStation update shows the rounded value with a smaller mm
 * unit, plus the formatted time.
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
import java.math.BigDecimal
import unnamed.CurveListener
import unnamed.CurveMath
import unnamed.CurveParams4
import unnamed.CurveSeries
import unnamed.RainfallBinding
import unnamed.TideMath
import unnamed.WeatherStation

class RainfallFragment(
    val curveData: CurveParams4,
    val valueText: TextView,
    val timeText: TextView
) : BaseBindingFragment<RainfallBinding>(), CurveListener {
    override fun getLayoutId(): Int = R.layout.fragment_weather_rainfall_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rainfallCurve.listeners.add(this)
        binding.rainfallCurve.setCurrentDate(curveData.date)
        // The range is widened by 0.2 on each side before ticks are computed. require throws
        // IllegalArgumentException if min still ends above max.
        val minValue = TideMath.round(curveData.min) - 0.2
        val maxValue = TideMath.round(curveData.max) + 0.2
        require(minValue <= maxValue) { "minValue 必须 <= maxValue" }
        var labels: List<Float> = CurveMath.calculateTicks(minValue, maxValue, 6, 1).ticks.reversed()
        val lowest = labels.min()
        // Shift the labels so that the lowest one becomes zero
        if (lowest <= 0f) {
            // Subtracting BigDecimals built from the strings works in decimal, and the result is
            // rounded to one place. For example, ticks 1.0, 0.6, 0.2, -0.2 become 1.2, 0.8, 0.4,
            // 0.0. The highlight set below uses the unshifted min and max.
            labels = labels.map { label ->
                CurveMath.roundTo((BigDecimal(label.toString()) - BigDecimal(lowest.toString())).toFloat(), 1)
            }
        }
        binding.rainfallCurve.updateNowCurve(curveData.current)
        binding.rainfallCurve.highlightRef.set(curveData.min to curveData.max)
        binding.rainfallCurve.verticalTickRef.set(labels)
        binding.rainfallCurve.curvesRef.set(curveData.rainfalls)
        binding.rainfallCurve.postInvalidate()
    }

    override fun onCurveUpdated(data: CurveSeries) {
        if (data is WeatherStation) {
            val date = curveData.date

            // value
            val value = TideMath.round(data.value)

            // The number is sized at 24 times one sp in pixels and the mm unit at 18 times; both
            // are bold and sit two spaces apart.
            val sp2Px = resources.getDimensionPixelSize(R.dimen.sp_1)

            // valueText
            val v = SpannableStringBuilder("$value")
            v.setSpan(AbsoluteSizeSpan(sp2Px * 24), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            v.setSpan(StyleSpan(Typeface.BOLD), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val u = SpannableStringBuilder("mm")
            u.setSpan(AbsoluteSizeSpan(sp2Px * 18), 0, u.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            u.setSpan(StyleSpan(Typeface.BOLD), 0, u.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            valueText.text = TextUtils.concat(v, "  ", u)

            // timeText
            timeText.text = TideMath.formatTime(data.time, date)
        }
    }
}
