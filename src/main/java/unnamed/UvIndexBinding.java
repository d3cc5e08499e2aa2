/*
 * Binds a two-slot layout. Slot 0 is the root ConstraintLayout, and slot 1, found by the uv_index
 * id, is the curve view. The constructor marks the binding dirty and runs the first binding pass.
 * clearDirtyFlags and hasPendingBindings read and write the same flag word under the object's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.UvIndexCurveView;
import com.brivanex.R;

public final class UvIndexBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uv_index, 1);
    }

    public long dirtyFlags;
    public final UvIndexCurveView uvIndexCurve;

    public UvIndexBinding(View view) {
        super(0, view, null);
        Object[] objects = DataBindingBase.mapBindings(view, 2, null, sViewsWithIds);
        UvIndexCurveView uvIndexCurve = (UvIndexCurveView) objects[1];
        this.uvIndexCurve = uvIndexCurve;
        // The flags stay at −1 while the views are mapped and tagged; the lock block below then
        // sets them to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        bindRootView(view);

        synchronized (this) {
            // Setting the flag makes the following executePendingBindings run a pass, and
            // clearDirtyFlags sets it back to 0.
            this.dirtyFlags = 1;
        }

        executePendingBindings();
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
