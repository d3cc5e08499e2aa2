package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared defaults that point at existing singleton instances: the coroutine dispatchers for
 * computation (DEFAULT_ENTRY) and for blocking work (DEFAULT_OPTIONS).
 */
public abstract class AppDefaults {
    public static final CoroutineDispatcher DEFAULT_ENTRY = Dispatchers.getDefault();
    public static final CoroutineDispatcher DEFAULT_OPTIONS = Dispatchers.getIO();
}
