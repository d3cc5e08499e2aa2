package unnamed

import com.garneria.tide.ui.activity.MineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the location section of the Mine list (slot 1) at the last position found (the list's
 * tag), as after a datum change. Kind 12 is the one Mine starts.
 */
class ActivityRefreshTask(
    val activity: MineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val datum = activity.binding().root.tag as? DoubleArray
        MineActivity.setSecondSection(activity, MineActivity.buildLocationSection(activity, true, datum))
    }
}
