/*
 * Binding for a layout that is a single FrameLayout with no bound children. It maps one slot,
 * keeps it as root and runs one binding pass during construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding for {@link FrameLayout}.
 */
public final class FrameLayoutBinding extends DataBindingBase {

    public final FrameLayout root;
    /**
     * Starts with all bits set; invalidateAll narrows it to 1 before the first pass.
     */
    public long dirtyFlags = -1;

    public FrameLayoutBinding(@NonNull View root) {
        super(0, root, null);
        // No ids and no includes, so only slot 0, the root, is filled.
        final Object[] views = mapBindings(root, 1, null, null);
        this.root = (FrameLayout) views[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        executeBindings();
    }

}
