/*
 * Binds a popup row holding one name text, mapping the root into slot 0 and the name id into slot
 * 1 of a two-slot array. No variables are bound, so executeBindings only clears the dirty flags,
 * and hasPendingBindings reports true until it runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class HomeLocationPopupItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final TextView nameText;
    public static final int classInit = 0;
    public final ConstraintLayout root;
    /**
     * -1 at creation, 1 once the constructor asks for a rebind, 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
    }

    public HomeLocationPopupItemBinding(View root) {
        // Two slots cover the root and the single name id, so a new id needs this count raised.
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private HomeLocationPopupItemBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.nameText = (TextView) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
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
