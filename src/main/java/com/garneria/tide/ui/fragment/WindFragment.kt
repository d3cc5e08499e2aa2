/*
 * Hosts a wind curve chart and, as its listener, writes the chart's current wind point into two
 * external text views. For a wind point, speed and gust are converted to the chosen speed unit and
 * rounded. The wind view then shows the bold speed, a smaller unit and the bold compass direction
 * name. The gust view shows the point's time, a gusts label and the gust speed with its unit.
 * Other series are ignored.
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
import unnamed.CurveParams6
import unnamed.CurveSeries
import unnamed.CompassDirection
import unnamed.PathUtils
import unnamed.TideMath
import unnamed.WindPoint
import unnamed.WindCurveBinding
import unnamed.CurveListener

class WindFragment(val params: CurveParams6, val windView: TextView, val gustView: TextView) :
    BaseBindingFragment<WindCurveBinding>(),
    CurveListener {

    override fun getLayoutId(): Int = R.layout.fragment_weather_wind_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chartView.apply {
            // this@WindFragment is needed because inside apply, this is the chart view.
            listeners.add(this@WindFragment)
            setCurveData(params)
        }
    }

    override fun onCurveUpdated(series: CurveSeries) {
        if (series is WindPoint) {
            val date = params.date
            val unit = AppSettings.getSpeedUnit()
            val windSpeed = unit.unitValue(series.speed)
            val gustSpeed = unit.unitValue(series.gust)
            val winds = TideMath.roundValue(windSpeed)
            val gusts = TideMath.roundValue(gustSpeed)
            val degrees = series.direction
            // The direction in degrees maps to a compass direction whose string resource gives its
            // name.
            val direction = CompassDirection.fromDegree(degrees.toDouble())
            val directionRes = getString(direction.nameRes)
            val unitRes = unit.unit(requireContext())
            val dimension = resources.getDimensionPixelSize(R.dimen.sp_1)
            // Speed and direction use bold 24 × dimension, while the unit between them uses only
            // 18 × dimension, so the unit reads smaller.
            val span1 = SpannableStringBuilder(winds.toString()).apply {
                setSpan(AbsoluteSizeSpan(24 * dimension), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val span2 = SpannableStringBuilder(unitRes).apply {
                setSpan(AbsoluteSizeSpan(18 * dimension), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val span3 = SpannableStringBuilder(directionRes).apply {
                setSpan(AbsoluteSizeSpan(24 * dimension), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            windView.text = TextUtils.concat(span1, span2, "  ", span3)
            // Time, separator, label and gust speed with unit are joined into one plain line.
            gustView.text = TextUtils.concat(
                TideMath.formatTime(series.time, date),
                " ｜ ",
                PathUtils.join(requireContext().getString(R.string.gusts), "："),
                gusts.toString() + unitRes
            )
        }
    }
}
