package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

/**
 * Binding of layout/fragment_home_microbes.xml. Two lists side by side that scroll together:
 * microbe names on the left, values on the right.
 */
public final class MicrobesBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.left_list, 1);
        viewsWithIds.put(R.id.right_list, 2);
    }

    public final RecyclerView leftRecycler;
    public final RecyclerView rightRecycler;
    /** The same view as leftRecycler, under the name other callers read. */
    public final RecyclerView leftList;
    /** The same view as rightRecycler, under the name other callers read. */
    public final RecyclerView rightList;
    public long dirtyFlags;

    public MicrobesBinding(View root) {
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private MicrobesBinding(View root, Object[] views) {
        super(0, root, null);
        this.leftRecycler = (RecyclerView) views[1];
        this.rightRecycler = (RecyclerView) views[2];
        this.leftList = leftRecycler;
        this.rightList = rightRecycler;
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
