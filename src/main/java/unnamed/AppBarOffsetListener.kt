package unnamed

import com.garneria.tide.ui.fragment.HomeFragment5
import com.google.android.material.appbar.AppBarLayout

/**
 * Hands the fishing tab how far its header is collapsed: 0 when fully expanded, 1 when fully
 * collapsed.
 */
class AppBarOffsetListener(val fragment: HomeFragment5) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val offset = if (range > 0) -verticalOffset.toFloat() / range else 0f
        fragment.updateViewVisibility(offset)
    }
}
