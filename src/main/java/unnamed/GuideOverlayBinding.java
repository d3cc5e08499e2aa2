/*
 * Binds a ConstraintLayout overlay that holds a GuideClipView mask and an anchor view, both kept
 * as fields. The constructor maps three slots and clears the root tag. It then sets the dirty bit
 * to 1 under the lock and calls executeBindings directly, rather than through an invalidateAll
 * method. clearDirtyFlags and hasPendingBindings share the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.GuideClipView;
import com.brivanex.R;

public final class GuideOverlayBinding extends DataBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public final View anchor;
    public final GuideClipView mask;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the mapped array: mask 1, anchor 2, root 0.
        sViewsWithIds.put(R.id.mask, 1);
        sViewsWithIds.put(R.id.anchor, 2);
    }

    public GuideOverlayBinding(@NonNull View afterView) {
        super(0, afterView, null);

        final Object[] views = mapBindings(afterView, 3, null, sViewsWithIds);
        final View anchor = (View) views[2];
        final GuideClipView mask = (GuideClipView) views[1];
        this.anchor = anchor;
        this.mask = mask;
        // Start value with all bits set, narrowed to 1 just below before the first pass.
        dirtyFlags = -1;
        final ConstraintLayout root = (ConstraintLayout) views[0];
        root.setTag(null);
        setRootTag(afterView);

        synchronized(this) {
            dirtyFlags = 1;
        }
        executeBindings();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
