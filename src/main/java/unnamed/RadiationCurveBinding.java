/*
 * Binds a layout whose ConstraintLayout root contains a single RadiationCurveView, located via a
 * one-entry id map. Construction gathers the two views, clears the root's tag, sets dirty bit 1
 * under the object lock and calls scheduleRebind. executeBindings just resets the flags to zero,
 * which is what hasPendingBindings checks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.RadiationCurveView;
import com.brivanex.R;

public final class RadiationCurveBinding extends DataBindingBase {
    public static final SparseIntArray viewIdMap;
    public final RadiationCurveView curveView;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.curve, 1);
    }

    public RadiationCurveBinding(View view) {
        super(0, view, null);
        // The array has size 2: index 0 holds the root and index 1 the view whose id maps to 1.
        Object[] kotlinTypeBindingDsl = DataBindingBase.collectViews(view, 2, null, viewIdMap);
        RadiationCurveView radiationCurveView = (RadiationCurveView) kotlinTypeBindingDsl[1];
        this.curveView = radiationCurveView;
        this.dirtyFlags = -1L;
        ((ConstraintLayout) kotlinTypeBindingDsl[0]).setTag(null);
        attachRoot(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        scheduleRebind();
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
