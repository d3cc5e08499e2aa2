/*
 * Binding for a layout with one root view and no bound children. It maps one slot, keeps it as
 * root, sets the dirty bit and runs executeBindings during construction.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewRootBinding extends DataBindingBase {

    public static final int sRootIndex;
    public final View root;
    /**
     * Starts at -1 with all bits set, becomes 1 before the first executeBindings, and
     * clearDirtyFlags resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        sRootIndex = 0;
    }

    public ViewRootBinding(@NonNull View values) {
        super(0, values, null);
        final Object[] views = mapBindings(values, 1, null, null);
        root = (View) views[0];
        this.root.setTag(null);
        setRootTag(values);

        synchronized(this) {
            dirtyFlags = 1;
        }
        executeBindings();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
