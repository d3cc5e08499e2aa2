/*
 * Data binding for a favorites list item, which maps seven child views by id and hands four of
 * them to the base class. executeBindings binds no values; it only clears the dirty flag. The
 * constructor marks the binding dirty and requests a rebind, so hasPendingBindings reports true
 * until the first executeBindings call runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class FavoriteItemBinding extends BaseItemBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 holds the root
     * ConstraintLayout, and ids fill slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.main, 1);
        sViewsWithIds.put(R.id.star, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.alarm, 4);
        sViewsWithIds.put(R.id.others, 5);
        sViewsWithIds.put(R.id.weather, 6);
        sViewsWithIds.put(R.id.temperature, 7);
    }

    public FavoriteItemBinding(View view) {
        this(view, mapViews(view));
    }

    private FavoriteItemBinding(View view, Object[] views) {
        // The super arguments follow the base constructor's order rather than slot order: alarm
        // (4), others (5), temperature (7), weather (6).
        super(null, view, (TextView) views[4], (TextView) views[5], (TextView) views[7], (ImageView) views[6]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
        TextView textView = (TextView) views[3];
        ImageView imageView = (ImageView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootView(view);
        // Setting dirtyFlags under the lock keeps it in step with executeBindings and
        // hasPendingBindings, which read and write it under the same monitor.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapViews(View view) {
        // 8 is the slot count: the root plus the seven ids registered above.
        return DataBindingBase.mapBindings(view, 8, null, sViewsWithIds);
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
