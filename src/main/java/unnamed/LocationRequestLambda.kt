package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs MapController.locateMyPosition's fallback lookup. [mode] 0: my-location was already on but
 * had no fix; 1: it was just switched on.
 */
class LocationRequestLambda(
    val fallback: suspend () -> Unit,
    val completion: Any?,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fallback()
    }
}
