package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import com.garneria.tide.ui.activity.MineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The first load of the Mine list: with the location permission, the device's position first;
 * then the favourites (slot 0), the location section (slot 1) and the nearby places (slot 2),
 * loaded side by side. Without the permission the last two ask for it. The last slot takes the
 * list's footer (MineActivityTask's list data: a gap and the VIP row).
 */
class PermissionAwareLoadTask(
    val permissionDenied: Boolean,
    val activity: MineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val granted = !permissionDenied
        val datum = if (granted) MineActivity.locateUser(activity) else null
        activity.bindMapClickListener(datum)
        val favorites = scope.async {
            CoroutineLauncher.switchContext(AppDispatchers.io) { MineActivity.buildFavoritesSection(activity, datum) }
        }
        val location = scope.async { MineActivity.buildLocationSection(activity, granted, datum) }
        val recent = scope.async { MineActivity.buildRecentSection(activity, granted, datum) }
        activity.replaceSection(0, favorites.await() as ConcatAdapter)
        MineActivity.setSecondSection(activity, location.await())
        MineActivity.setThirdSection(activity, recent.await())
        activity.replaceSection(11, MineActivityTask(activity, null, 1).run() as ConcatAdapter)
    }
}
