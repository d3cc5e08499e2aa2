/*
 * Singleton key for storing or looking up an element in a CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKey implements CoroutineContext.Key {
    public static final CoroutineContextKey INSTANCE = new CoroutineContextKey();
}
