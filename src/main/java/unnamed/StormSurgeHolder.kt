package unnamed

import com.garneria.tide.network.StormSurge

/**
 * Binds TypeHolder to StormSurge; it adds no members of its own.
 */
class StormSurgeHolder: TypeHolder<StormSurge>()
