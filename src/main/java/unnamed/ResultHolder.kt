package unnamed

/** A loader's result: the value and a flag (timed out, or for the cache-first loaders: from cache). */
data class ResultHolder<T>(val value: T, val flag: Boolean)
