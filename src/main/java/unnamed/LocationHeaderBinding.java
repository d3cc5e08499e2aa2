/*
 * Data binding for a header with a logo, a text view and a change-location view, all passed to the
 * base class. The constructor marks the binding dirty and requests a rebind. executeBindings binds
 * no values and only clears the flag that hasPendingBindings checks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class LocationHeaderBinding extends BaseBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.change_location, 3);
    }

    public LocationHeaderBinding(View view) {
        this(view, mapChildViews(view));
    }

    private LocationHeaderBinding(View view, Object[] views) {
        // The arguments are reordered for the base constructor: logo (1), change_location (3),
        // text (2).
        super(null, view, (ImageView) views[1], (TextView) views[3], (TextView) views[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootView(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapChildViews(View view) {
        // 4 slots: the root ConstraintLayout at 0 plus the three ids, in slots 1 to 3.
        return DataBindingBase.mapBindings(view, 4, null, sViewsWithIds);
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
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }
}
