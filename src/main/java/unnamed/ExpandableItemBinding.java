/*
 * View binding for an item with a text view and an open LinearLayout inside a root
 * ConstraintLayout; the LinearLayout is handed to the ContentLinearBindingBase constructor. It
 * binds no variables and keeps a single dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class ExpandableItemBinding extends ContentLinearBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ExpandableItemBinding(View root) {
        // The views must be mapped before super runs, and Java allows that only inside an argument
        // expression, hence the delegating constructor.
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    // Takes the views already found so the layout is mapped only once.
    private ExpandableItemBinding(View root, Object[] bindings) {
        // Slot 2 is R.id.open from the table below.
        super(null, root, (LinearLayout) bindings[2]);
        TextView title = (TextView) bindings[1];
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        mDirtyFlags = -1L;
        container.setTag(null);
        bindRoot(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the only bit; there is nothing else to bind.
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
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.open, 2);
    }
}
