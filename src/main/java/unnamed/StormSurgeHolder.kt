package unnamed

import com.garneria.tide.network.StormSurge
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Binds TypeHolder to StormSurge; it adds no members of its own.
 */
class StormSurgeHolder: TypeHolder<StormSurge>()
