/*
 * Shows the empty curve layout. Once its view is created, it sets both TextViews it was given to
 * "- -", replacing whatever they showed before.
 */
package com.garneria.tide.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garneria.tide.base.BaseBindingFragment
import com.brivanex.R
import unnamed.WeatherCurveEmptyBinding

class EmptyFragment(
    val primaryView: TextView,
    val secondaryView: TextView
) : BaseBindingFragment<WeatherCurveEmptyBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_weather_curve_empty
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        primaryView.text = "- -"
        secondaryView.text = "- -"
    }
}
