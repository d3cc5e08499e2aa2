package unnamed;

import kotlin.Lazy;

/**
 * The type an R8-merged case of ListUpdateHandler (kind 1) names: a shared Lazy that the case
 * reads and never uses. The library keeps it internal, and nothing in this program creates it.
 */
public final class LazyHolder {
    public static Lazy<?> value;

    private LazyHolder() {
    }
}
