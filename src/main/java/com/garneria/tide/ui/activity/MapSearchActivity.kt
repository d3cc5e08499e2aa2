/*
 * Opens the map search screen with the input focused and the keyboard raised, and runs one search
 * at once by clicking its own search button. Typing, the keyboard's editor action and the button
 * each have their own listener. Results appear in a list separated by thin dividers.
 */
package com.garneria.tide.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.brivanex.R
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.ListItemDecoration
import unnamed.MapSearchActivityBinding
import unnamed.SearchClickListener
import unnamed.SearchEditorActionListener
import unnamed.SearchLazyInit
import unnamed.SearchTextWatcher

class MapSearchActivity : BaseBindingActivity<MapSearchActivityBinding>() {

    val searchLazy: DoubleArray? by lazy(SearchLazyInit(this, 10))

    override fun getLayoutId(): Int {
        return R.layout.activity_map_search
    }

    override fun getTargetViews(): Array<View> {
        return arrayOf(binding().headerLayout)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding().backButton.setOnClickListener(SearchClickListener(this, 0))
        binding().searchInput.requestFocus()
        AppUtils.focusEditText(this, binding().searchInput)
        binding().searchInput.addTextChangedListener(SearchTextWatcher(this, 2))
        binding().searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding().searchButton.setOnClickListener(SearchClickListener(this, 1))
        // performClick comes after the button's listener is set; called earlier, the opening
        // search wouldn't run.
        binding().searchButton.performClick()
        // Each divider is 1 dp thick, inset to the list's start and end padding, and coloured
        // translucent white (#1AFFFFFF is ARGB).
        val dividerHeight = resources.getDimensionPixelSize(R.dimen.dp_1)
        binding().resultList.addItemDecoration(
            ListItemDecoration(
                this,
                1
            ).apply {
                this.thickness = dividerHeight
                this.insetStart = binding().resultList.paddingStart
                this.insetEnd = binding().resultList.paddingEnd
                setDividerColor(Color.parseColor("#1AFFFFFF"))
            }
        )
    }

    companion object {
        const val ZERO = 0
    }
}
