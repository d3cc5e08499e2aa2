/*
 * Holds the icon, title, value and hint views of one grid cell, each found once through the slot
 * table and kept in a final field. No data is bound, so executeBindings only clears the flag that
 * the constructor sets and hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * One cell of the weather info grid: icon, title, value and hint.
 */
public final class WeatherGridInfoItemBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView hintView;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.value, 3);
        sViewsWithIds.put(R.id.hint, 4);
    }

    public WeatherGridInfoItemBinding(View root) {
        super(0, root, null);
        // 5 slots: the LinearLayout root at 0, then icon, title, value and hint at 1 to 4, the
        // order the casts below follow.
        final Object[] views = mapBindings(root, 5, null, sViewsWithIds);
        this.iconView = (ImageView) views[1];
        this.titleView = (TextView) views[2];
        this.valueView = (TextView) views[3];
        this.hintView = (TextView) views[4];
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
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
