package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Binding of layout/popup_parameter_length.xml. The length unit popup: the menu container and its
 * unit entries, found by id.
 */
public final class LengthBinding extends DataBindingBase {
    public static final int sDefaultFlags = 0;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.menus, 1);
    }

    public final LinearLayout container;
    public long dirtyFlags;

    public LengthBinding(View root) {
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private LengthBinding(View root, Object[] views) {
        super(0, root, null);
        this.container = (LinearLayout) views[1];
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
