/*
 * Lets the user pick one of two modes, shown as child views of binding().menus. onCreate selects
 * the tab stored under mode_settings and gives each tab a ClickHandler over the tab list. finish
 * returns the selected tab's key (0 for list, 1 for weather_map) as the TAG extra with RESULT_OK.
 */
package com.garneria.tide.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brivanex.R
import unnamed.AppPreferences
import unnamed.BaseBindingActivity
import unnamed.ChildViewSequence
import unnamed.ClickHandler
import unnamed.WeatherMapBinding

class ModeSettingsActivity : BaseBindingActivity<WeatherMapBinding>() {

    private val tabViewIds = mapOf(0 to R.id.list, 1 to R.id.weather_map)

    override fun finish() {
        // first throws if no child is selected.
        val selected = ChildViewSequence(binding().menus, 0).toList()
            .first { it.isSelected }
        val mode = tabViewIds.entries.firstOrNull { i -> i.value == selected.id }?.key
        setResult(RESULT_OK, Intent().putExtra("TAG", mode))
        super.finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_mode_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding().toolbarBinding.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener(ClickHandler(this@ModeSettingsActivity, 12))
        }
        binding().toolbarBinding.titleText.setText(R.string.model_settings)
        // A stored value other than 0 or 1 leaves every tab unselected.
        tabViewIds[AppPreferences.getPrefs().getInt("mode_settings", 0)]?.let {
            binding().menus.findViewById<View>(it)!!.isSelected = true
        }
        val tabs = ChildViewSequence(binding().menus, 0).toList()
        for (view in tabs) {
            view.setOnClickListener(ClickHandler(tabs, 13))
        }
    }
}
