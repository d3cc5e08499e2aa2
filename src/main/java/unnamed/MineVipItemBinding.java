package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/layout_mine_vip_item.xml. The app's mapper builds it; no screen reads a view
 * of it, so only the root is bound.
 */
public final class MineVipItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, the only view mapped.
        viewsWithIds = new SparseIntArray();
    }

    public long dirtyFlags;

    public MineVipItemBinding(View root) {
        this(root, mapBindings(root, 1, null, viewsWithIds));
    }

    private MineVipItemBinding(View root, Object[] views) {
        super(0, root, null);
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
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
