/*
 * Exposes the list view of the weather info grid, looked up once from slot 1, and leaves one bind
 * pending until executeBindings clears it; nothing else is bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

/**
 * Binding of layout/layout_weather_grid_infos.xml: the grid of the day's weather values. Slot 1 is
 * the list that GridInfoAdapter fills.
 */
public final class WeatherGridInfosBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public WeatherGridInfosBinding(View root) {
        super(0, root, null);
        // 2 slots: the LinearLayout root at 0 and the list at 1.
        final Object[] views = mapBindings(root, 2, null, sViewsWithIds);
        this.recyclerView = (RecyclerView) views[1];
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
        // Reads the flag under the same lock the constructor and executeBindings write it under,
        // so the answer is true from construction until the first pass.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
