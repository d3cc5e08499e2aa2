/*
 * Holds the views of the fish picker layout, a ConstraintLayout root and its RecyclerView, found
 * once in the constructor. dirtyFlags is 1 after construction and 0 after the first
 * executeBindings, which binds nothing else.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class FishPickerBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 1);
    }

    public FishPickerBinding(View root) {
        // Size 2 gives one slot for the root (0) and one for R.id.recycler_view (1, as
        // viewsWithIds numbers it).
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private FishPickerBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.recyclerView = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Synchronized because the constructor and executeBindings write the flag under the same
        // lock.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
