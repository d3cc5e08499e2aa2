/*
 * Maps a two-slot layout, with the root frame at 0 and the menus container at slot 1, and hands
 * the container to ContentLinearBindingBase. The binding carries no values, so a rebind only
 * clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Binding of the popup that picks the distance unit; the options sit in the container.
 */
public final class DistanceBinding extends ContentLinearBindingBase {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.menus, 1);
    }

    public DistanceBinding(View root) {
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private DistanceBinding(View root, Object[] bindings) {
        // The cast needs R.id.menus to be a LinearLayout; any other view type throws
        // ClassCastException during construction.
        super(null, root, (LinearLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            // With no child bindings there is nothing else to ask, so the answer comes straight
            // from the flag under the lock.
            return dirtyFlags != 0L;
        }
    }
}
