/*
 * Binds the air quality card: its single child is the curve view, found by id into slot 1, under a
 * root found at slot 0. One dirty flag is the whole binding state, and executeBindings clears it
 * without touching the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.AirQualityCurveView;

import com.brivanex.R;

public final class AirQualityBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final AirQualityCurveView airQualityView;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.air_quality_view, 1);
    }

    public AirQualityBinding(View root) {
        // 2 slots: the root at 0 and air_quality_view at 1.
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private AirQualityBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.airQualityView = (AirQualityCurveView) bindings[1];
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
