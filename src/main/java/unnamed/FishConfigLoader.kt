/*
 * Fetches the exponent config for one fish id, hands any non-null data to the callback together
 * with showError, and then, if showToast is set, records the fish id in AppPreferences. Null data
 * skips both the callback and the recording.
 */
package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus

class FishConfigLoader(
    private val fishId: String,
    private val callback: FishConfigCallback,
    private val showError: Boolean,
    private val showToast: Boolean,
    private val toastType: Int,
    private val params: Boolean
) {
    suspend operator fun invoke() {
        val result = Request.api.fishExponentConfig(fishId).syncex()
        (+result.data)?.let {
            callback(it, showError)
            if (showToast) {
                when (toastType) {
                    // Type 2 with params set records the id under both 1 and 2; type 2 without
                    // params, and every other type, records the id under the type itself.
                    2 -> if (params) {
                        AppPreferences.record(1, fishId)
                        AppPreferences.record(2, fishId)
                    } else {
                        AppPreferences.record(toastType, fishId)
                    }
                    else -> {
                        AppPreferences.record(toastType, fishId)
                    }
                }
            }
        }
    }
}
