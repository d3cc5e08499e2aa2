/*
 * Draws a sun and moon curve: onViewCreated sets the times data, its range and the current time on
 * the curve view and schedules one redraw. It registers no listener and writes no text.
 */
package com.garneria.tide.ui.fragment

import android.os.Bundle
import android.view.View
import com.garneria.tide.base.BaseBindingFragment
import com.brivanex.R
import unnamed.CurveParams2
import unnamed.SunMoonBinding

@Deprecated("不在显示")
class SunMoonFragment(val curveData: CurveParams2) : BaseBindingFragment<SunMoonBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_weather_sun_moon_curve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rangeValue = curveData.times.times
        // The day shown, in epoch millis.
        val timeRange = rangeValue.range
        // All three refs are set before postInvalidate, so the redraw uses them together.
        binding.sunMoonCurve.dataRef.set(curveData.times)
        binding.sunMoonCurve.rangeRef.set(timeRange)
        binding.sunMoonCurve.timeRef.set(curveData.current.time)
        binding.sunMoonCurve.postInvalidate()
    }
}
