/*
 * Singleton key object, shared through instance, for identifying a coroutine context element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey instance = new ContextKey();
}
