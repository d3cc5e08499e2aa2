package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope

/** The weather alarms in force at the geohash [geoHash] (v1/forecast/alarm); null when none came. */
class ListLoadLambda(
    val geoHash: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = +Request.api.alarm(geoHash).syncex().data
}
