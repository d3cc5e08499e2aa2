/*
 * Hosts the air quality curve and writes the reported point's AQI value and level name into two
 * TextViews owned by the caller. onViewCreated registers the fragment as the chart's listener and
 * gives the chart its date, its now curve, fixed vertical ticks and its points, then asks for a
 * redraw. onCurveUpdated formats each CurvePoint2 the chart reports.
 */
package com.garneria.tide.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.ui.views.AirQualityCurveView
import com.brivanex.R
import unnamed.AirQualityBinding
import unnamed.AirQualityCurveData
import unnamed.CurveListener
import unnamed.CurvePoint2
import unnamed.CurveSeries
import unnamed.TemperatureConverter
import unnamed.TideMath

class AirQualityFragment(
    val curveData: AirQualityCurveData,
    val valueView: TextView,
    val timeView: TextView
) : BaseBindingFragment<AirQualityBinding>(), CurveListener {
    override fun onCurveUpdated(item: CurveSeries) {
        when (item) {
            is CurvePoint2 -> {
                val series = curveData
                val time = item.time
                val airQuality = item.airQuality
                val text = TideMath.roundValue(airQuality)
                // The first element of the level pair is cast to Int and used below as the string
                // resource id for the level name.
                val first = TemperatureConverter.getAqiLevel(airQuality).first
                val sp1 = resources.getDimensionPixelSize(R.dimen.sp_1)
                val span = SpannableStringBuilder(text.toString()).apply {
                    setSpan(AbsoluteSizeSpan((sp1 * 24)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                valueView.text = TextUtils.concat(span, "  ", SpannableString(getString(first as Int)).apply {
                    // The level name is 14 times sp_1, in white at 0x99 alpha, so it reads dimmer
                    // than the bold number at 24 times sp_1.
                    setSpan(ForegroundColorSpan(Color.parseColor("#99FFFFFF")), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan((sp1 * 14)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                timeView.text = TideMath.formatTime(time, series.date)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_weather_air_quality_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.airQualityView.listeners.add(this)
        val chart: AirQualityCurveView = binding.airQualityView
        val data = curveData
        chart.setCurrentDate(data.date)
        // Seven fixed ticks, 50 apart from 0 to 300, whatever range the data covers.
        val levels = listOf(
            0,
            50,
            100,
            150,
            200,
            250,
            300
        )
        chart.updateNowCurve(data.airQualities)
        chart.verticalTickRef.set(levels)
        chart.curvesRef.set(data.points)
        // Queues a single redraw after all the chart values above are set; postInvalidate may also
        // be called off the main thread.
        chart.postInvalidate()
    }
}
