package unnamed

import android.view.View
import com.garneria.tide.ui.fragment.HomeFragment5

/**
 * The fish picker button of the fishing tab: opens the fish picker (Presenter); the fish picked
 * there is loaded, shown and recorded as the last pick (FishPickCallback). The saltwater page can
 * be confirmed only when the place has tide data.
 */
class FishFabClickListener(
    private val fragment: HomeFragment5,
    private val hasTides: Boolean,
    private val onPickFish: FishPickCallback,
) : View.OnClickListener {
    override fun onClick(v: View) {
        Presenter(fragment.requireActivity(), hasTides) { fishId, type ->
            onPickFish(fishId, type, true, true)
        }.show()
    }
}
