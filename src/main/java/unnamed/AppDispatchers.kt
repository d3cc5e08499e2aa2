package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's blocks switch to: io for files and network, background for work. */
object AppDispatchers {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    @JvmStatic
    val background: CoroutineDispatcher
        get() = Dispatchers.Default
}
