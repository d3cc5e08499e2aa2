/*
 * Holds the views of the fish point guide layout: under a ConstraintLayout root, an anchor view
 * for the parameter settings and a GuideClipView mask. The views are found once; since no
 * variables are bound, dirtyFlags only records whether executeBindings has run since construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.GuideClipView;

import com.brivanex.R;

public final class FishPointGuideBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final View anchorParameterSettings;
    public final GuideClipView mask;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.anchor_parameter_settings, 1);
        viewsWithIds.put(R.id.mask, 2);
    }

    public FishPointGuideBinding(View root) {
        // Three slots: 0 the root, 1 anchor_parameter_settings and 2 mask, as viewsWithIds numbers
        // them. Each cast below must match the view type that the layout puts at that ID, or it
        // throws ClassCastException.
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private FishPointGuideBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.anchorParameterSettings = (View) bindings[1];
        this.mask = (GuideClipView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
