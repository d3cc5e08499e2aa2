/*
 * Binds a layout row of sunshine and net radiation flux icons and values, finding five views by id
 * through DataBindingBase.mapBindings. Pending work is tracked in a dirty-flag word guarded by the
 * instance lock: markAllDirty sets it to 1 and requests a rebind, and clearDirtyFlags zeroes it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class RadiationSunshineBinding extends DataBindingBase {
    /**
     * Maps view ids to their slots in the array from mapBindings; the root layout takes slot 0 and
     * is not listed.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final TextView netRadiationFluxValue;
    public final TextView sunshineValue;
    public long dirtyFlags;

    static {
        sViewIds.put(R.id.ic_sunshine, 1);
        sViewIds.put(R.id.sunshine_value, 2);
        sViewIds.put(R.id.ic_net_radiation_flux, 3);
        sViewIds.put(R.id.net_radiation_flux_value, 4);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public RadiationSunshineBinding(View view2) {
        super(0, view2, null);
        // Five slots: the root plus the four listed ids.
        java.lang.Object[] os = DataBindingBase.mapBindings(view2, 5, null, sViewIds);
        ImageView netRadiationFluxIcon = (ImageView) os[3];
        ImageView sunshineIcon = (ImageView) os[1];
        TextView textView = (TextView) os[4];
        TextView textView2 = (TextView) os[2];
        this.netRadiationFluxValue = textView;
        this.sunshineValue = textView2;
        // markAllDirty below replaces this −1 with 1 before the constructor returns.
        this.dirtyFlags = -1;
        ((LinearLayout) os[0]).setTag(null);
        setRootTag(view2);
        markAllDirty();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag word counts as pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public final void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
