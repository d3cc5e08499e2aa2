/*
 * Binds a tide row made of a state icon, a time text and a height text. sViewsWithIds maps each id
 * to its index in the mapBindings array, and index 0 is the root layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TideStateItemBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final TextView height;
    public long mDirtyFlags;
    public final ImageView tideState;
    public final TextView time;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.tide_state, 1);
        sparseArray.put(R.id.time, 2);
        sparseArray.put(R.id.height, 3);
    }

    public TideStateItemBinding(View root) {
        super(0, root, null);
        Object[] objArrMapBindings = mapBindings(root, 4, null, sViewsWithIds);
        this.height = (TextView) objArrMapBindings[3];
        this.tideState = (ImageView) objArrMapBindings[1];
        this.time = (TextView) objArrMapBindings[2];
        // -1 marks all dirty; markDirty then sets 1 and executes pending bindings during
        // construction.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArrMapBindings[0]).setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // invalidateAll only requests a rebind, while markDirty executes pending bindings at once;
        // both leave the flag at 1 for hasPendingBindings.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all executeBindings does, since no values are bound to these views
        // here.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        executePendingBindings();
    }
}
