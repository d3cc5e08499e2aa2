/*
 * Data binding for a layout with a LinearLayout root, a value TextView and a label TextView.
 * mapBindings fills 3 slots: the root in 0, and the views in 1 and 2 by VIEWS_WITH_IDS.
 * dirtyFlags, guarded by this, records pending rebinds. Construction marks it 1 and requests a
 * rebind, clearDirtyFlags zeroes it, and hasPendingBindings tests it for nonzero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class ValueLabelBinding extends DataBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public final TextView labelView;

    public long dirtyFlags;
    public final TextView valueView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.value, 1);
        sparseIntArray.put(R.id.label, 2);
    }

    public ValueLabelBinding(View view) {
        this(view, DataBindingBase.mapBindings(view, 3, (DataBindingComponent) null, VIEWS_WITH_IDS));
    }

    // The views are looked up before the base constructor runs
    private ValueLabelBinding(View view, Object[] bindings) {
        // The bindings array is already built, by mapBindings in the public constructor, when the
        // base constructor runs.
        super(0, view, (DataBindingComponent) null);
        this.labelView = (TextView) bindings[2];
        this.valueView = (TextView) bindings[1];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root tag is cleared on the LinearLayout before setRootTag tags the view passed in.
        setRootTag(view);
        markAllDirty();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the flag under the lock and then requests a rebind outside it.
     */
    public final void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
