/*
 * Data binding for a layout whose root ConstraintLayout holds a SunMoonFishView, with no bound
 * variables. mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. Every access to
 * the flag is synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.SunMoonFishView;
import com.brivanex.R;

public final class SunMoonFishBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final SunMoonFishView sunMoonFish;

    public SunMoonFishBinding(View rootView) {
        super(0, rootView, null);
        // Two binding slots: 0 is the root, and 1 is the view found through the sun_moon entry in
        // the static block.
        Object[] bindings = mapBindings(rootView, 2, (IncludedLayouts) null, sViewsWithIds);
        SunMoonFishView sunMoonFishView = (SunMoonFishView) bindings[1];
        this.sunMoonFish = sunMoonFishView;
        this.mDirtyFlags = -1;
        View view = (View) bindings[0];
        ((ConstraintLayout) view).setTag(null);
        setRootTag(rootView);
        // The flag is set before requestRebind, so the requested pass finds work pending.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.sun_moon, 1);
    }
}
