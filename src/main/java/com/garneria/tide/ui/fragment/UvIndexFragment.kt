/*
 * Shows a UV index curve and echoes the reported point into text views owned by the host.
 * onViewCreated registers the listener, then sets the date, current value, min-max extremes, fixed
 * ticks and points before redrawing once. Each UvPoint update shows a whole-number index with no
 * unit, plus the time formatted against the curve's date.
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
import java.math.RoundingMode
import unnamed.CurveListener
import unnamed.CurveSeries
import unnamed.TideMath
import unnamed.UvIndexBinding
import unnamed.UvIndexCurveParams
import unnamed.UvPoint

class UvIndexFragment(
    val curveData: UvIndexCurveParams,
    val valueText: TextView,
    val timeText: TextView
) : BaseBindingFragment<UvIndexBinding>(), CurveListener {
    override fun getLayoutId(): Int = R.layout.fragment_weather_uv_index_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.uvIndexCurve.listeners.add(this)
        binding.uvIndexCurve.setCurrentDate(curveData.date)
        // Ticks run from 0 to 15 in steps of 3, regardless of the data.
        val labels = listOf(0, 3, 6, 9, 12, 15)
        binding.uvIndexCurve.updateNowCurve(curveData.current)
        binding.uvIndexCurve.extremes.set(curveData.min to curveData.max)
        binding.uvIndexCurve.verticalTickRef.set(labels)
        binding.uvIndexCurve.curvesRef.set(curveData.points)
        binding.uvIndexCurve.postInvalidate()
    }

    override fun onCurveUpdated(data: CurveSeries) {
        // Only UvPoint updates are shown.
        if (data is UvPoint) {
            val date = curveData.date

            // value
            val value = BigDecimal(data.value.toString()).setScale(0, RoundingMode.HALF_UP).toInt()

            val sp2Px = resources.getDimensionPixelSize(R.dimen.sp_1)

            // valueText
            val v = SpannableStringBuilder("$value")
            v.setSpan(AbsoluteSizeSpan(sp2Px * 24), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            v.setSpan(StyleSpan(Typeface.BOLD), 0, v.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Only the bold number is shown; concat with a single argument yields that span.
            valueText.text = TextUtils.concat(v)

            // timeText
            timeText.text = TideMath.formatTime(data.time, date)
        }
    }
}
