/*
 * Data binding for a layout whose first root view is a LinearLayout holding a single EditText,
 * mapped across an array of root views. markDirty sets the dirty flag under the object lock and
 * then requests a rebind. executeBindings only clears the flag, so hasPendingBindings reports true
 * from construction until the first bind runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivanex.R;

public final class InputBinding extends DataBindingBase {
    public final EditText input;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.d, 1);
    }

    public InputBinding(View[] rootViews) {
        this(rootViews, mapInputViews(rootViews));
    }

    private InputBinding(View[] rootViews, Object[] views) {
        // The first root view stands in as the binding's root; rootViews must not be empty.
        super(0, rootViews[0], null);
        this.input = (EditText) views[1];
        // Starts as -1 until markDirty at the end of the constructor sets it to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        setRootViews(rootViews);
        markDirty();
    }

    private static Object[] mapInputViews(View[] rootViews) {
        // Two slots: slot 0 for the LinearLayout root and slot 1 for the id registered above.
        return DataBindingBase.mapBindingsFromRoots(rootViews, 2, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Any nonzero value counts as pending; requestRebind is called outside the lock, after the
     * flag is set.
     */
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
