package unnamed

import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex

/**
 * Requests the user info through [Request.api] and waits for the result.
 */
suspend fun fetchUserInfo() = Request.api.getUserInfo().let { it.syncex() }
