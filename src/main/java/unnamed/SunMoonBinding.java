package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.garneria.tide.ui.views.SunMoonCurveView;

import com.brivanex.R;

/**
 * Binding of layout/fragment_weather_sun_moon_curve.xml. Slot 1 is the sun and moon curve.
 */
public final class SunMoonBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sun_moon, 1);
    }

    public final SunMoonCurveView sunMoonCurve;
    public long dirtyFlags;

    public SunMoonBinding(View root) {
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private SunMoonBinding(View root, Object[] views) {
        super(0, root, null);
        this.sunMoonCurve = (SunMoonCurveView) views[1];
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
