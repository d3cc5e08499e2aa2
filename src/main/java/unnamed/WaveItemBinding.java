/*
 * View binding for a row with height and period text views and an angle icon inside a root
 * LinearLayout; the three views are handed to the ConfirmDialogBindingBase constructor. No
 * variables are bound, so a single dirty bit is the only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class WaveItemBinding extends ConfirmDialogBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public WaveItemBinding(View root) {
        // mapBindings runs inside the argument list because the super call must come first.
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    // Takes the views already found so the layout is mapped only once.
    private WaveItemBinding(View root, Object[] bindings) {
        // The base takes the icon from slot 3 first, then height from slot 1 and period from slot
        // 2, matching the id table.
        super(null, root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        LinearLayout layout = (LinearLayout) bindings[0];
        mDirtyFlags = -1L;
        layout.setTag(null);
        bindRoot(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            if (true) mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.height, 1);
        sViewsWithIds.put(R.id.period, 2);
        sViewsWithIds.put(R.id.angle_icon, 3);
    }
}
