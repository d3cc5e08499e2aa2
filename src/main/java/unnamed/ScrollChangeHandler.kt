package unnamed

import androidx.core.widget.NestedScrollView
import com.garneria.tide.ui.activity.VipBuyActivity

/**
 * Fades the purchase screen's glows with its scroll ([kind] 2): the top one in as the header
 * scrolls away, the bottom one out as the end of the content reaches the bottom bar.
 */
class ScrollChangeHandler(val activity: VipBuyActivity, val kind: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = activity.binding()
        val header = binding.headerView.height.coerceAtLeast(1)
        binding.topGlow.alpha = (scrollY.toFloat() / header).coerceIn(0f, 1f)
        val below = binding.contentLayout.height - scrollY - view.height
        binding.bottomGlow.alpha = (below.toFloat() / binding.bottomBar.height.coerceAtLeast(1)).coerceIn(0f, 1f)
    }
}
