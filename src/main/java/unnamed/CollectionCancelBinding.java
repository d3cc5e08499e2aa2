/*
 * View binding of a layout with cancel and confirm text buttons and no bound variables: the
 * constructor fills the two fields from the view array, and the dirty flag only records whether
 * the single rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class CollectionCancelBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id's number is the slot of the bindings array the constructor reads; slot 0 holds
        // the root layout, which is why the array size is 3.
        viewsWithIds.put(R.id.cancel, 1);
        viewsWithIds.put(R.id.confirm, 2);
    }

    public CollectionCancelBinding(View root) {
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private CollectionCancelBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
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
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
