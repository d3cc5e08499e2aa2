package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import com.garneria.tide.ui.activity.MineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the favourites of the Mine list (slot 0) from the account's stored markers, with
 * distances from the last position found (the list's tag). Kind 10 is the one Mine starts.
 */
class ActivityCoroutineTask(
    val activity: MineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val datum = activity.binding().root.tag as? DoubleArray
        val favorites = CoroutineLauncher.switchContext(AppDispatchers.io) {
            MineActivity.buildFavoritesSection(activity, datum)
        } as ConcatAdapter
        activity.replaceSection(0, favorites)
    }
}
