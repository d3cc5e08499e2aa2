/*
 * Holds the hour text, weather icon and temperature text of one item in a horizontal row, found
 * once through the slot table. The binding writes no data, so its pass only clears the pending
 * flag set at construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class WeatherHorizontalItemBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final TextView hourText;
    public final ImageView iconImage;
    public final TextView temperatureText;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hour, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.temperature, 3);
    }

    public WeatherHorizontalItemBinding(View root) {
        super(0, root, null);
        // 4 slots: the LinearLayout root at 0, then hour, icon and temperature at 1 to 3.
        final Object[] views = mapBindings(root, 4, null, sViewsWithIds);
        this.hourText = (TextView) views[1];
        this.iconImage = (ImageView) views[2];
        this.temperatureText = (TextView) views[3];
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
        // Clearing the flag is the whole pass; no view is written here.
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
