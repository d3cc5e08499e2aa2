/*
 * One selectable entry at an index. Its start, end and both handles start out null. The list
 * passed in is kept by reference, so hasPendingBindings reports whether this entry is still in the
 * caller's shared list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionItem implements PendingBindingCheck {
    public final int index;
    public final List items;
    public Float start;
    public Float end;
    public ToggleValue startHandle;
    public ToggleValue endHandle;

    public SelectionItem(int index, ArrayList items) {
        this.index = index;
        this.items = items;
        this.start = null;
        this.end = null;
        this.startHandle = null;
        this.endHandle = null;
    }

    @Override
    public final boolean hasPendingBindings() {
        return this.items.contains(this);
    }
}
