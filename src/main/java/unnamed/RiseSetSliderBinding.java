/*
 * Binds a layout holding a slider with rise and set labels to fields, using sViewsWithIds to place
 * each view id at a fixed index in the array that mapBindings returns. The dirty flag is the whole
 * binding state: nonzero means work is pending, executeBindings clears it, and markDirty sets it
 * and runs pending bindings at once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;
import com.google.android.material.slider.Slider;

public final class RiseSetSliderBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final TextView rise;
    public final TextView set;
    public final Slider slider;

    static {
        // Indexes 1 to 7 follow the ids and index 0 is left for the root, which is why eight slots
        // are requested below.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.title_1, 1);
        sparseArray.put(R.id.title_2, 2);
        sparseArray.put(R.id.barrier_1, 3);
        sparseArray.put(R.id.rise, 4);
        sparseArray.put(R.id.set, 5);
        sparseArray.put(R.id.barrier_2, 6);
        sparseArray.put(R.id.slider, 7);
    }

    public RiseSetSliderBinding(View root) {
        super(0, root, null);
        Object[] objArrMapBindings = mapBindings(root, 8, null, sViewsWithIds);
        Barrier barrier = (Barrier) objArrMapBindings[3];
        Barrier barrier2 = (Barrier) objArrMapBindings[6];
        this.rise = (TextView) objArrMapBindings[4];
        this.set = (TextView) objArrMapBindings[5];
        this.slider = (Slider) objArrMapBindings[7];
        TextView textView = (TextView) objArrMapBindings[1];
        TextView textView2 = (TextView) objArrMapBindings[2];
        // -1 marks everything dirty until the first markDirty below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArrMapBindings[0]).setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Unlike the other bindings' invalidateAll, this one executes pending bindings right away
     * instead of requesting a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override
    public final void executeBindings() {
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
