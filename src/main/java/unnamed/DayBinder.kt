package unnamed

import android.view.View
import com.garneria.tide.ui.fragment.HomeFragment4
import com.brivanex.R
import java.util.Date
import java.util.LinkedHashMap

/**
 * A day picked in HomeFragment4's date list (DayStateMapper): with access (state > 0, from
 * AppUtils2.evaluateSelection) the checked tab's list of that day is shown, else the VIP
 * placeholder. Always accepts the selection.
 */
class DayBinder(
    private val fragment: HomeFragment4,
    private val date: Date,
    private val tidalMap: LinkedHashMap<*, *>,
    private val microbesMap: LinkedHashMap<*, *>,
    private val kind: Int
) : Function1<Int?, Boolean> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Int?): Boolean {
        val binding = fragment.binding
        if (state != null && state > 0) {
            binding.emptyWrapper.root.visibility = View.GONE
            fragment.showFragmentForDate(
                date, binding.tabGroup.checkedRadioButtonId,
                tidalMap as LinkedHashMap<String, List<*>>, microbesMap as LinkedHashMap<String, List<*>>
            )
        } else {
            binding.emptyWrapper.root.visibility = View.VISIBLE
            ScreenHelper.showVipPlaceholder(
                binding.emptyWrapper,
                R.drawable.logo_vip_place_holder,
                R.string.vip_place_holder_text_tidal_microbes_1,
                R.string.vip_place_holder_text_tidal_microbes_2
            )
        }
        return true
    }
}
