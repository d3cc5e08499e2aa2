/*
 * Supplies the tide tab's view id to the inherited tab-based widget configuration.
 */
package com.garneria.tide.ui.activity

import com.brivanex.R
import unnamed.TabWidgetConfigActivity

class WidgetConfigTideActivity : TabWidgetConfigActivity() {
    override fun getTabId(): Int =
        R.id.tab_tide
}
