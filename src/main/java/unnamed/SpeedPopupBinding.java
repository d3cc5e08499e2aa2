package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Binding of layout/popup_parameter_speed.xml: the speed unit popup. The base keeps the menu
 * container; the unit entries in it are found by id.
 */
public final class SpeedPopupBinding extends AbstractLinearBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root and slot 1 the menu container.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.menus, 1);
    }

    public long dirtyFlags;

    public SpeedPopupBinding(View root) {
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private SpeedPopupBinding(View root, Object[] views) {
        super(null, root, (LinearLayout) views[1]);
        dirtyFlags = -1;
        ((FrameLayout) views[0]).setTag(null);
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
            return dirtyFlags != 0L;
        }
    }
}
