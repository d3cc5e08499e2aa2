/*
 * Binding for a layout with a mask GuideClipView and an anchor settings view, found through
 * sIdsMap in one mapBindings pass over three slots; slot 0 is the root ConstraintLayout. It binds
 * no variables: executeBindings only clears mDirtyFlags, invalidateAll sets the flags to 1 and
 * requests a rebind, and hasPendingBindings reports non-zero flags. Every flag access is
 * synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.GuideClipView;
import com.brivanex.R;

public final class GuideAnchorBinding extends DataBindingBase {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public final View anchorParameterSettings;
    public final GuideClipView mask;
    public long mDirtyFlags;

    static {
        sIdsMap.put(R.id.mask, 1);
        sIdsMap.put(R.id.anchor_parameter_settings, 2);
    }

    public GuideAnchorBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase.mapBindings(root, 3, null, sIdsMap);
        anchorParameterSettings = (View) bindings[2];
        mask = (GuideClipView) bindings[1];
        // The flags go from -1 to 1 and are then cleared to 0 by the executeBindings call that
        // ends construction.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1;
        }
        executeBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
