/*
 * Binds a layout whose root is a ConstraintLayout holding one AirPressureCurveView, found through
 * a one-entry id map. The constructor collects the views, marks the binding dirty and calls
 * scheduleRebind. executeBindings only clears the dirty flags, and hasPendingBindings reports
 * whether any flag bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.AirPressureCurveView;
import com.brivanex.R;

public final class AirPressureBinding extends DataBindingBase {
    public final AirPressureCurveView airPressureView;
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The curve's id maps to slot 1 of the collected-views array, and slot 0 is the root.
        sparseIntArray.put(R.id.air_pressure, 1);
    }

    public AirPressureBinding(View root) {
        super(0, root, null);
        Object[] kotlinTypeBindingDsl = DataBindingBase.collectViews(root, 2, null, viewIdMap);
        AirPressureCurveView airPressureCurveView = (AirPressureCurveView) kotlinTypeBindingDsl[1];
        this.airPressureView = airPressureCurveView;
        this.dirtyFlags = -1L;
        ((ConstraintLayout) kotlinTypeBindingDsl[0]).setTag(null);
        attachRoot(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    /**
     * No bound variables exist, so clearing the flags is the whole rebind.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
