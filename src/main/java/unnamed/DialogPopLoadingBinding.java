/*
 * Binding with no bound values for the loading popup. The loading view is mapped to slot 1, and
 * the constructor only forwards to the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.brivanex.R;

public final class DialogPopLoadingBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 and nothing here sets it again, so hasPendingBindings returns true until the
     * first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading, 1);
    }

    public DialogPopLoadingBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
