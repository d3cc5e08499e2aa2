package unnamed

import com.garneria.tide.network.getCurrentUserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the signed-in user is VIP (isVip 1): the answer to the VIP badge's background check and
 * to whether the weather-map start mode may open.
 */
class ModeSettingsBlock(val kind: Int, val extra: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = getFocusTimeout()

    companion object {
        @JvmStatic
        fun getFocusTimeout(): Boolean = getCurrentUserInfo()?.isVip == 1
    }
}
