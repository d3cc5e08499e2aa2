/*
 * Supplies the wind tab's view id to the inherited tab-based widget configuration.
 */
package com.garneria.tide.ui.activity

import com.brivanex.R
import unnamed.TabWidgetConfigActivity

class WidgetConfigWindActivity : TabWidgetConfigActivity() {
    override fun getTabId(): Int = R.id.tab_wind
}
