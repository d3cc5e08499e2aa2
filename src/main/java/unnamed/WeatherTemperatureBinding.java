/*
 * Exposes the temperature curve view of its layout, looked up once through slot 1, and keeps only
 * a pending flag that the constructor sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;
import com.garneria.tide.ui.views.TemperatureCurveView;

public final class WeatherTemperatureBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final TemperatureCurveView chartView;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temperature, 1);
    }

    public WeatherTemperatureBinding(View root) {
        super(0, root, null);
        // 2 slots: the ConstraintLayout root at 0 and, at 1, the curve that the temperature id
        // maps to.
        final Object[] views = mapBindings(root, 2, null, sViewsWithIds);
        // The cast throws ClassCastException if the view with that id is not a
        // TemperatureCurveView.
        this.chartView = (TemperatureCurveView) views[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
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
