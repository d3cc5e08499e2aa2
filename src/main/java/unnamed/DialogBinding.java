/*
 * View binding for a dialog layout with a title, a name input, and cancel and confirm text buttons
 * under a root ConstraintLayout. It binds no variables, so the dirty flag only tracks whether
 * executeBindings has run since the flag was last set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class DialogBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final EditText nameInput;
    public long mDirtyFlags;

    public DialogBinding(View root) {
        super(0, root, null);
        // Five slots: 0 is the root, and 1 to 4 come from the id table below; each cast must match
        // the view type at its slot.
        Object[] bindings = mapBindings(root, 5, null, sViewsWithIds);
        TextView cancelButton = (TextView) bindings[3];
        TextView confirmButton = (TextView) bindings[4];
        EditText nameInput = (EditText) bindings[2];
        TextView title = (TextView) bindings[1];
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        mDirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        bindRoot(root);
        synchronized (this) {
            // The single dirty bit stays set until executeBindings clears it, so
            // hasPendingBindings reports true right after construction.
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flags is the whole update.
            if (true) mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titles, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
}
