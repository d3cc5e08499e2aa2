/*
 * Binds a layout of a RecyclerView between a top and a bottom view, each found at the slot
 * sViewsWithIds gives its id. No variables are bound, so dirtyFlags is set on construction and
 * cleared by executeBindings, and hasPendingBindings only reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class WindWaveTableBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final RecyclerView list;
    public final View topView;
    public final View bottomView;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
    }

    public WindWaveTableBinding(View root) {
        super(0, root, null);
        // Four slots: 0 is the root ConstraintLayout and 1 to 3 are the views numbered in
        // sViewsWithIds. The root's tag is then cleared and set again by setRootTag.
        final Object[] views = mapBindings(root, 4, null, sViewsWithIds);
        this.list = (RecyclerView) views[1];
        this.topView = (View) views[2];
        this.bottomView = (View) views[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
