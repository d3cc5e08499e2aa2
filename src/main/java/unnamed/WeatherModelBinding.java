/*
 * Exposes the container of the weather model options, taken from slot 1, and leaves one bind
 * pending that executeBindings clears without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Popup of the weather models: the options are found by id inside {@link #container}.
 */
public final class WeatherModelBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public static final int sDefaultFlags = 0;
    public final LinearLayout container;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The menus id maps to slot 1, which becomes the container field.
        sViewsWithIds.put(R.id.menus, 1);
    }

    public WeatherModelBinding(View root) {
        super(0, root, null);
        // 2 slots: the FrameLayout root at 0 and the container at 1.
        final Object[] views = mapBindings(root, 2, null, sViewsWithIds);
        this.container = (LinearLayout) views[1];
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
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
