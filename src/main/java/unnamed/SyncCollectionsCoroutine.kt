/*
 * Fetches every collection from the network API through syncex.
 */
package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex

internal class SyncCollectionsCoroutine(
) {
    suspend fun run() = Request.api.getAllCollection().syncex()
}
