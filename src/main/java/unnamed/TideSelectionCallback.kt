package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brivanex.R
import com.garneria.tide.network.StormSurge
import com.garneria.tide.ui.fragment.HomeFragment1
import com.garneria.tide.utils.TidesIMPL
import java.util.Date

/**
 * The tide tab's answer for a day picked (DateSelectionHandler, through AppUtils2.evaluateSelection):
 * a positive [state] shows the tide of [date] at [latLng] computed from [tides] (curve, summary and
 * high and low lists); zero or less shows the VIP placeholder in place of the tab's content.
 * The day is always accepted.
 */
class TideSelectionCallback(
    private val fragment: HomeFragment1,
    private val date: Date,
    private val tides: TidesIMPL,
    private val surge: StormSurge?,
    private val latLng: DoubleArray,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Int?) -> Boolean {

    override fun invoke(state: Int?): Boolean {
        val binding = fragment.binding
        if ((state ?: 0) > 0) {
            binding.main.visibility = View.VISIBLE
            binding.emptyWrapper.root.visibility = View.GONE
            CoroutineLauncher.launch(fragment.lifecycleScope, null, {
                binding.tide.loadTideData(latLng, tides, surge, date)
                binding.tide.postValues?.let { fragment.bindTideInfo(it) }
            }, 3)
        } else {
            ScreenHelper.showVipPlaceholder(binding.emptyWrapper, R.drawable.logo_vip_place_holder,
                R.string.vip_place_holder_text_tide_1, R.string.vip_place_holder_text_tide_2)
            binding.main.visibility = View.GONE
            binding.emptyWrapper.root.visibility = View.VISIBLE
        }
        return true
    }
}
