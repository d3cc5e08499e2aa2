/*
 * Binds a toolbar layout with back, title and right views. The constructor maps four slots, keeps
 * the three child views for callers, sets the dirty flag and requests a rebind. Nothing is bound,
 * so executeBindings only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanex.R;

public final class ToolbarTyphoonBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivRight;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads: 1 back, 2 title, 3
        // right. Slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right, 3);
    }

    public ToolbarTyphoonBinding(View root) {
        super(0, root, null);
        final Object[] views = mapBindings(root, 4, null, sViewsWithIds);
        this.ivBack = (ImageView) views[1];
        this.tvTitle = (TextView) views[2];
        this.ivRight = (ImageView) views[3];
        // The flag goes to -1 and then to 1 under the lock, and stays at 1 until executeBindings,
        // so hasPendingBindings is true before the first bind.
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
