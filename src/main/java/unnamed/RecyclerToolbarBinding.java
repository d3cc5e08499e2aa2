/*
 * Binds a layout that holds an included toolbar and a RecyclerView. The toolbar has its own
 * ToolbarBinding. This binding forwards invalidation, execution, pending-binding checks and the
 * lifecycle owner to that child, so the pair behaves as one binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class RecyclerToolbarBinding extends DataBindingBase {

    /**
     * Declares that slot 1 is filled by inflating layout_toolbar. mapBindings therefore returns a
     * ToolbarBinding in that slot rather than a plain view.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;
    public long mDirtyFlags;

    /** Creates a RecyclerToolbarBinding from an inflated View. */
    public RecyclerToolbarBinding(View rootView) {
        super(1, rootView, null);
        // Three slots: the root at 0, the included toolbar at 1 and the RecyclerView at 2.
        Object[] objs = DataBindingBase.mapBindings(rootView, 3, includes, viewsWithIds);
        recyclerView = (RecyclerView) objs[2];
        toolbarBinding = (ToolbarBinding) objs[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout) objs[0]).setTag(null);
        if (toolbarBinding != null) {
            toolbarBinding.containingBinding = this;
        }
        setRootTag(rootView);
        synchronized (this) {
            // Bit 2 marks this binding's own pending pass. The toolbar keeps its own flags, which
            // is why it is invalidated separately just below.
            mDirtyFlags = 2L;
        }
        // Relies on slot 1 holding a ToolbarBinding, because this line dereferences it without the
        // null check used above.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Clears its own flags first and then runs the toolbar's pending bindings, so a single
        // executeBindings here also brings the included toolbar up to date.
        toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner down so that the included binding runs under the same lifecycle as
        // this one.
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    static {
        (includes = new IncludedLayouts(3)).setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.layout_toolbar });
        (viewsWithIds = new SparseIntArray()).put(R.id.recyclerview, 2);
    }

}
