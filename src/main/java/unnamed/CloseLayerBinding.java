/*
 * Data-binding class for a layout whose ConstraintLayout root holds a top ConstraintLayout, a
 * RecyclerView, a close ImageView and a Layer; only the Layer and the RecyclerView are kept as
 * fields. The static id table gives each child its slot in the array that mapBindings fills, and
 * slot 0 is the root. Construction casts the mapped views, clears the root's tag, tags the root
 * with this binding, then sets one dirty bit and requests a rebind so that the first binding pass
 * runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class CloseLayerBinding extends DataBindingBase {

    // Non-zero while bindings are pending.
    public long mDirtyFlags;

    public final Layer closeLayer;
    public final RecyclerView recyclerView;

    /**
     * Maps each view id to its slot in the bindings array: top 1, recyclerview 2, close 3 and
     * close_layer 4. Together with the root at slot 0 that makes the 5 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.close_layer, 4);
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public final void clearDirtyFlags() {
        // Locking on this matches hasPendingBindings and the constructor, so a clear is never seen
        // half-done.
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

    public CloseLayerBinding(View view) {
        this(view, DataBindingBase.mapBindings(view, 5, null, sViewsWithIds));
    }

    private CloseLayerBinding(View view, Object[] bindings) {
        super(0, view, null);

        // Each cast relies on the layout's view types; a view of another type at a slot throws
        // ClassCastException.
        ImageView close = (ImageView) bindings[3];
        Layer close_layer = (Layer) bindings[4];
        RecyclerView recyclerview = (RecyclerView) bindings[2];
        ConstraintLayout top = (ConstraintLayout) bindings[1];
        this.closeLayer = close_layer;
        this.recyclerView = recyclerview;
        this.mDirtyFlags = 0xffffffffffffffffL;
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);

        /**
         * Mark the binding as having pending bindings.
         */
        synchronized (this) {
            // Replaces the all-ones value set above with bit 0 alone. Any non-zero value makes
            // hasPendingBindings return true until clearDirtyFlags runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
