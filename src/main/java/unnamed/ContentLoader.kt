package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * The gate of a page's content: a mutex that starts locked when singleWeather is true, so that
 * every load queued with lock()/withLock waits until the page's views are ready and load() opens
 * it. Loads then run one at a time.
 */
class ContentLoader(singleWeather: Boolean, private val mutex: Mutex = Mutex(singleWeather)) : Mutex by mutex {

    @Volatile
    private var cancelled = false

    /** Opens the gate once the views are ready; after cancel(), or when already open, does nothing. */
    fun load(owner: Any?) {
        if (!cancelled && mutex.isLocked) {
            mutex.unlock(owner)
        }
    }

    /** The page is gone: the gate is never opened again, so no queued load touches its views. */
    fun cancel() {
        cancelled = true
    }
}
