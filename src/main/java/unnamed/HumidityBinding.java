/*
 * Binds a layout that holds a humidity curve view. The constructor maps the root's views into a
 * two-slot array, keeps the curve view from slot 1, clears the root tag, marks one pending bit and
 * requests a rebind. executeBindings only clears the dirty flags, and hasPendingBindings reports
 * whether any bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.HumidityCurveView;
import com.brivanex.R;

public final class HumidityBinding extends DataBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public final HumidityCurveView humidityCurve;
    public long dirtyFlags;

    public HumidityBinding(View view) {
        super(0, view, null);
        final Object[] mapBindings = DataBindingBase.mapBindings(view, 2, null, VIEW_IDS);
        this.humidityCurve = (HumidityCurveView) mapBindings[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 0 | 1;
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

    static {
        VIEW_IDS = new SparseIntArray();
        // Maps the humidity view id to slot 1, which is the slot the constructor reads as the
        // curve view.
        VIEW_IDS.put(R.id.humidity, 1);
    }
}
