/*
 * Binds a toolbar layout with a back button, title text and action button inside a FrameLayout
 * root. The binding has no variables. invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings only clears that flag. RecyclerToolbarBinding includes this binding and calls
 * invalidateAll, executePendingBindings and hasPendingBindings on it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanex.R;

public final class ToolbarBinding extends DataBindingBase {

    public static final SparseIntArray viewsWithIds;

    public final ImageView backButton;

    public final ImageView actionButton;

    public final TextView titleText;

    public long mDirtyFlags;


    /** Creates a ToolbarBinding from an inflated View. */
    public ToolbarBinding(View root) {
        super(0, root, null);
        // There are 4 slots: 0 is the root and 1 to 3 are backButton, titleText and actionButton from viewsWithIds.
        Object[] objs = DataBindingBase.mapBindings(root, 4,
                (IncludedLayouts) null, viewsWithIds);
        backButton = (ImageView) objs[1];
        actionButton = (ImageView) objs[3];
        titleText = (TextView) objs[2];
        // -1 sets every bit until invalidateAll replaces it with the single bit 1.
        mDirtyFlags = -1;
        ((FrameLayout) objs[0]).setTag(null);

        setRootTag(root);
        // Schedules the first bind pass, just as the other bindings do inline.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 or 1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Public so that a containing binding can force a pass. The flag is written under the lock
     * before requestRebind, so the scheduled pass and hasPendingBindings see it.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.back_button, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.action_button, 3);
    }

}
