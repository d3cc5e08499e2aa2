/*
 * Data-binding class for a confirm dialog layout whose ConstraintLayout root holds a logo
 * ImageView and title, content, cancel and confirm TextViews; only the cancel and confirm views
 * are kept as fields. The static table gives each child view its slot in the bindings array, with
 * the root at slot 0. Construction casts the mapped views, clears the root's tag, tags the root
 * with this binding, then sets one dirty bit and requests a rebind so that the first pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class ConfirmDialogBinding extends DataBindingBase {

    // Non-zero while bindings are pending.
    public long mDirtyFlags;

    public final TextView cancelButton;
    public final TextView confirmButton;

    /**
     * View id to slot: logo 1, title 2, content 3, cancel 4, confirm 5. With the root at 0 this
     * gives the 6 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Check dirty flag.
     * <p>
     *
     * @return true, if dirty flag is set
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0x0L) return false;
        }
        return true;
    }

    public ConfirmDialogBinding(View view) {
        this(view, DataBindingBase.mapBindings(view, 6, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(View view, Object[] bindings) {
        super(0, view, null);

        // Each cast relies on the layout's view types; a mismatch at any slot throws
        // ClassCastException.
        TextView cancel = (TextView) bindings[4];
        TextView confirm = (TextView) bindings[5];
        TextView content = (TextView) bindings[3];
        ImageView logo = (ImageView) bindings[1];
        TextView title = (TextView) bindings[2];
        this.cancelButton = cancel;
        this.confirmButton = confirm;
        this.mDirtyFlags = 0xffffffffffffffffL;
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);

        /**
         * Mark the binding as having pending bindings.
         */
        synchronized (this) {
            // Only bit 0 remains set. Any non-zero value keeps hasPendingBindings true until
            // clearDirtyFlags resets the flags to 0.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
