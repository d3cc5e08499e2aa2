package unnamed

import com.brivanex.R
import com.garneria.tide.network.FishPicker
import com.garneria.tide.ui.fragment.HomeFragment5
import java.util.concurrent.atomic.AtomicReference

/**
 * Takes a picked fish's config (from v1/fish/{id} or held by the fishing tab) into the fishing tab:
 * the fish becomes the pick that the date picker and tab listener read, and its tab (fish_picker,
 * named after the fish) is added or renamed and selected. Without tide data a saltwater fish can't
 * be scored: it is not taken, and with [showError] the freshwater hint shows.
 */
class FishConfigCallback(
    private val fragment: HomeFragment5,
    private val hasTides: Boolean,
    private val pickDate: AtomicReference<FishPicker.FishConfig?>,
) {
    operator fun invoke(config: FishPicker.FishConfig, showError: Boolean) {
        if (!hasTides && config.type == FishPicker.FishType.FISH_TYPE_SEA) {
            if (showError) AppUtils.showToast(R.string.freshwater_fish_pick_hint)
            return
        }
        fragment.fishConfigRef.set(config)
        pickDate.set(config)
        val tabs = fragment.binding.tabLayout
        val tab = (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == R.id.fish_picker }
            ?: tabs.newTab().setId(R.id.fish_picker).also { tabs.addTab(it, false) }
        tab.text = config.name
        // Selecting the tab again (reselect) makes the tab listener show the new fish as well.
        tab.select()
        fragment.updateFabState(true)
    }
}
