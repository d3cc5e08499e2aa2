/*
 * Holds the sun position card's views, found by id: the SunAltitudeView and the TextViews for
 * altitude, zenith and azimuth. The public constructor maps the view tree into a five-slot array,
 * with slot 0 as the root. That root must be a LinearLayout, or the cast in the private
 * constructor throws. The private constructor casts each slot to its field, clears the root's tag,
 * tags the root with this binding, then sets the dirty flag and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneria.tide.ui.views.SunAltitudeView;

import com.brivanex.R;

/**
 * Binding of layout/layout_radiate_item_4.xml. The sun position card: altitude view and the
 * altitude, zenith and azimuth values.
 */
public final class RadiateItem4Binding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sun_altitude, 1);
        viewsWithIds.put(R.id.altitude, 2);
        viewsWithIds.put(R.id.zenith, 3);
        viewsWithIds.put(R.id.azimuth, 4);
    }

    public final SunAltitudeView sunAltitudeView;
    public final TextView altitudeValue;
    public final TextView zenithValue;
    public final TextView azimuthValue;
    public long dirtyFlags;

    public RadiateItem4Binding(View root) {
        // Five slots: the root plus the four ids in viewsWithIds, whose highest slot is 4.
        this(root, mapBindings(root, 5, null, viewsWithIds));
    }

    private RadiateItem4Binding(View root, Object[] views) {
        super(0, root, null);
        this.sunAltitudeView = (SunAltitudeView) views[1];
        this.altitudeValue = (TextView) views[2];
        this.zenithValue = (TextView) views[3];
        this.azimuthValue = (TextView) views[4];
        dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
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
