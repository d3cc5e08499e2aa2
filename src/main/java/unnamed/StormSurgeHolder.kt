package unnamed

import com.garneria.tide.network.StormSurge
import com.google.gson.reflect.TypeToken

/**
 * Binds TypeToken to StormSurge; it adds no members of its own.
 */
class StormSurgeHolder: TypeToken<StormSurge>()
