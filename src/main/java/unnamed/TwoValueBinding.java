/*
 * Binds a layout inflated as several root views. mapBindings walks all of them into three slots,
 * the first root becomes the binding's root, and the whole array is handed to the base through
 * setRootViews. The two EditTexts are kept for callers to read and fill. executeBindings binds
 * nothing and only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Degrees and minutes inputs of a coordinate, mapped over the root views of the layout.
 */
public final class TwoValueBinding extends DataBindingBase {
    public final EditText input1;
    public final EditText input2;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.d, 1);
        viewsWithIds.put(R.id.m, 2);
    }

    /**
     * rootViews must not be empty, since element 0 is passed to the base as the root.
     */
    public TwoValueBinding(View[] rootViews) {
        this(rootViews, DataBindingBase.mapBindings(rootViews, 3, null, viewsWithIds));
    }

    private TwoValueBinding(View[] rootViews, Object[] views) {
        super(0, rootViews[0], null);
        this.input1 = (EditText) views[1];
        this.input2 = (EditText) views[2];
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        setRootViews(rootViews);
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
            return this.dirtyFlags != 0L;
        }
    }
}
