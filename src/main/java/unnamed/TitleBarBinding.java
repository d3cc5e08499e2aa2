/*
 * Binds a title bar whose root is a FrameLayout. The left icon, title and right text are cast out
 * of a 4-slot array. The dirty flag works as in the other bindings here, but the constructor marks
 * itself dirty through markDirty, which does the same as invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanex.R;

public final class TitleBarBinding extends DataBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView leftIcon;
    public final TextView rightView;
    public final TextView titleView;
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.left, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.right, 3);
    }

    public TitleBarBinding(
            View root) {
        super(0, root, null);

        // Three ids in slots 1 to 3, plus the root in slot 0.
        final Object[] bindings = mapBindings(root, 4, null, VIEW_IDS);

        leftIcon = (ImageView) bindings[1];
        rightView = (TextView) bindings[3];
        titleView = (TextView) bindings[2];

        dirtyFlags = -1L;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the binding dirty at the end of construction, so hasPendingBindings is true.
        markDirty();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag under the instance lock and then requests a rebind, in the same order as
     * invalidateAll.
     */
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
