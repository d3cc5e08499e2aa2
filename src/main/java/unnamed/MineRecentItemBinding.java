/*
 * Binds one nearby-place row. The three views with ids are mapped to slots 1 to 3 and the root to
 * slot 0, and each slot is cast into a field once, at construction. Pending state lives in
 * dirtyFlags, which is non-zero from the constructor until resetDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/layout_mine_recent_item.xml. A nearby place: name, distance and the button that shows it on the map.
 */
public final class MineRecentItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.distance, 2);
        viewsWithIds.put(R.id.location_direction, 3);
    }

    public final TextView name;
    public final TextView distance;
    public final ImageView directButton;
    public long dirtyFlags;

    public MineRecentItemBinding(View root) {
        // 4 is the root's slot plus the three slots in viewsWithIds.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private MineRecentItemBinding(View root, Object[] views) {
        super(0, root, null);
        this.name = (TextView) views[1];
        this.distance = (TextView) views[2];
        // The location_direction id is read as this ImageView; a different view type under that id
        // throws ClassCastException.
        this.directButton = (ImageView) views[3];
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock so that hasPendingBindings, which reads it under the same lock,
            // sees the pending value.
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
