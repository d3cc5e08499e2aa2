/*
 * Wraps the inflated tide speed popup. The constructor maps the layout into two slots and hands
 * the LinearLayout in slot 1 to the base as the options container, then marks itself dirty and
 * asks for a rebind. No values are bound, so executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Popup of the tide speed types: the options are found by id inside the container.
 */
public final class TideSpeedPopupBinding extends PanelLinearBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the options container; slot 0 is the root FrameLayout, whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.menus, 1);
    }

    public TideSpeedPopupBinding(View root) {
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    /**
     * Taking the mapped array as a parameter lets one mapBindings result feed both the super call
     * and the root cast.
     */
    private TideSpeedPopupBinding(View root, Object[] views) {
        super(null, root, (LinearLayout) views[1]);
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
            return this.dirtyFlags != 0L;
        }
    }
}
