/*
 * Binding of a layout that exposes no child views: the id table stays empty, so the array asked of
 * mapBindings has one slot, the root layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class CollectionLimitBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
    }

    public CollectionLimitBinding(View root) {
        this(root, mapBindings(root, 1, null, viewsWithIds));
    }

    private CollectionLimitBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor marks the binding dirty and requests a rebind; executeBindings only
        // clears the flag, since no variable is bound, so hasPendingBindings is false afterwards.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
