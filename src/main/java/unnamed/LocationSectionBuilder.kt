package unnamed

import com.garneria.tide.ui.activity.MineActivity
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the rows of the location section: the tides and weather at the device's position
 * [datum] (geohash [geoHash]) on [date], loaded by MineLoadLambda.
 */
class LocationSectionBuilder(
    val activity: MineActivity,
    val datum: DoubleArray,
    val date: Date,
    val geoHash: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        MineLoadLambda(activity, datum, date, geoHash).loadRecent6(scope)
}
