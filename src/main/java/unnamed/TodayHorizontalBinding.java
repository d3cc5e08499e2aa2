/*
 * Maps the today strip layout once in the constructor and keeps its hour list. A single dirty flag
 * starts set and is cleared by executeBindings, so hasPendingBindings reports true only until the
 * first bind pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

/**
 * The today strip of the weather page, included there; nothing in it is bound. Slot 1 is the list
 * of the day's hours that LengthAdapter fills.
 */
public final class TodayHorizontalBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final RecyclerView list;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    public TodayHorizontalBinding(View root) {
        super(0, root, null);
        // Two slots: 0 is the root LinearLayout, whose tag is cleared below, and 1 is the list
        // registered under R.id.list.
        final Object[] views = mapBindings(root, 2, null, sViewsWithIds);
        this.list = (RecyclerView) views[1];
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // The flag is written under the same lock that executeBindings and hasPendingBindings
        // take.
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
