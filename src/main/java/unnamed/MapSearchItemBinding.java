/*
 * Binds one search result row: its three text views are found by slot once, and dirtyFlags,
 * guarded by the binding's lock, tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/layout_map_search_item.xml: one place the map search found (SuggestionAdapter
 * shows its name, district and distance).
 */
public final class MapSearchItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the name, district and distance take slots 1 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.address, 2);
        viewsWithIds.put(R.id.distance, 3);
    }

    public final TextView titleView;
    public final TextView addressView;
    public final TextView distanceView;
    public long dirtyFlags;

    public MapSearchItemBinding(View root) {
        // Four slots: the root at 0 plus the name, district and distance views.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private MapSearchItemBinding(View root, Object[] views) {
        super(0, root, null);
        titleView = (TextView) views[1];
        addressView = (TextView) views[2];
        distanceView = (TextView) views[3];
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
            // Stays true from construction until resetDirtyFlags sets the flags back to zero.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
