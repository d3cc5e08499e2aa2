package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import com.garneria.tide.ui.activity.MineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Once the location permission is granted: locates the device and reloads the favourites (their
 * distances), the location section and the nearby places around the new position.
 */
class LocationGrantedTask(
    val activity: MineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val datum = MineActivity.locateUser(activity)
        activity.bindMapClickListener(datum)
        // Kinds 0, 1 and 3 of the loader: favourites, location section, nearby places.
        val sections = listOf(0, 1, 3).map { kind ->
            scope.async {
                if (datum != null) MineActivityDataLoader(activity, datum, kind)() as ConcatAdapter else ConcatAdapter()
            }
        }.awaitAll()
        activity.replaceSection(0, sections[0])
        MineActivity.setSecondSection(activity, sections[1])
        MineActivity.setThirdSection(activity, sections[2])
    }
}
