package unnamed

import androidx.lifecycle.lifecycleScope
import com.garneria.tide.ui.fragment.HomeFragment5
import kotlinx.coroutines.launch

/**
 * Loads the config of the fish [fishId] of water type [type] (FishConfigLoader) and hands it to
 * [callback]; with showToast the pick is recorded as the last one of its type.
 */
class FishPickCallback(
    private val fragment: HomeFragment5,
    private val callback: FishConfigCallback,
    private val hasTides: Boolean,
) {
    operator fun invoke(fishId: String, type: Int, showError: Boolean, showToast: Boolean) {
        fragment.lifecycleScope.launch {
            FishConfigLoader(fishId, callback, showError, showToast, type, hasTides)()
        }
    }
}
