/*
 * Holds the four views of a placeholder panel (an icon, a title, a message and an action text),
 * found once in the constructor through the slot table. executeBindings binds no data and only
 * clears the pending flag the constructor sets, which hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class VipPlaceholderBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public static final int layoutFlags = 0;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionButton;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.action, 4);
    }

    public VipPlaceholderBinding(View root) {
        super(0, root, null);
        // 5 slots: the root at 0, then icon, title, message and action at 1 to 4, which is the
        // order the casts below follow.
        final Object[] views = mapBindings(root, 5, null, sViewsWithIds);
        this.iconView = (ImageView) views[1];
        this.titleView = (TextView) views[2];
        this.messageView = (TextView) views[3];
        this.actionButton = (TextView) views[4];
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
