/*
 * Holds two parallel arrays of equal length i, values and their ContextSlotElement parents, plus a
 * coroutine context and a fill count that starts at zero.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ChildSlots {
    public final CoroutineContext context;
    public int count;
    public final Object[] values;
    public final ContextSlotElement[] parents;

    public ChildSlots(int i, CoroutineContext context) {
        this.context = context;
        this.values = new Object[i];
        this.parents = new ContextSlotElement[i];
    }
}
