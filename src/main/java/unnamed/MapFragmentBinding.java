/*
 * Data binding for the map screen. The constructor looks up every id in VIEW_IDS in one pass over
 * the layout, casts each result into a typed field, tags the root and marks the binding dirty. The
 * binding holds no variables, so its only state is one dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Every read and
 * write of the flag is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

// 地图
public final class MapFragmentBinding extends DataBindingBase {
    /**
     * Maps each layout view id to its slot in the array from mapBindings. Slot 0 is taken by the
     * root, so the ids use slots 1 to 23.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout appendLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView centerMarker;
    public final ImageView closeButton;
    public final TextView distanceView;
    public final TextView elevationView;
    public final TextView latLngView;
    public final ImageView latLngEditButton;
    public final TextView latLngUnitLabel;
    public final View lineView;
    public final FrameLayout mapView;
    public final View mapCenterVertical;
    public final ImageView mapLayer;
    public final EditText nameEdit;
    public final FrameLayout overlayView;
    public final ImageView requestLocationButton;
    public final ImageView searchButton;
    public final ConstraintLayout toolbar;
    public final TextView viewDetailView;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.map, 1);
        VIEW_IDS.put(R.id.overlay, 2);
        VIEW_IDS.put(R.id.center_marker, 3);
        VIEW_IDS.put(R.id.map_center_vertical, 4);
        VIEW_IDS.put(R.id.map_layer, 5);
        VIEW_IDS.put(R.id.request_location, 6);
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.close, 8);
        VIEW_IDS.put(R.id.search, 9);
        VIEW_IDS.put(R.id.bottom, 10);
        VIEW_IDS.put(R.id.collection, 11);
        VIEW_IDS.put(R.id.name, 12);
        VIEW_IDS.put(R.id.lat_lng_unit_label, 13);
        VIEW_IDS.put(R.id.lat_lng, 14);
        VIEW_IDS.put(R.id.lat_lng_edit, 15);
        VIEW_IDS.put(R.id.line, 16);
        VIEW_IDS.put(R.id.other_infos, 17);
        VIEW_IDS.put(R.id.elevation, 18);
        VIEW_IDS.put(R.id.distance, 19);
        VIEW_IDS.put(R.id.view_detail, 20);
        VIEW_IDS.put(R.id.append, 21);
        VIEW_IDS.put(R.id.zoom_in, 22);
        VIEW_IDS.put(R.id.zoom_out, 23);
    }

    public MapFragmentBinding(
            View root) {
        super(0, root, null);

        // The size 24 is the 23 mapped ids plus the root slot. Adding a view means a new VIEW_IDS
        // entry and a larger size.
        final Object[] bindings = mapBindings(root, 24, null, VIEW_IDS);

        // Each cast must match the class of that view in the layout, or building the binding
        // throws ClassCastException.
        appendLayout = (LinearLayout) bindings[21];
        bottomLayout = (ConstraintLayout) bindings[10];
        centerMarker = (ImageView) bindings[3];
        closeButton = (ImageView) bindings[8];
        // type-checked only, not kept
        ImageView collectionButton = (ImageView) bindings[11];
        distanceView = (TextView) bindings[19];
        elevationView = (TextView) bindings[18];
        latLngView = (TextView) bindings[14];
        latLngEditButton = (ImageView) bindings[15];
        latLngUnitLabel = (TextView) bindings[13];
        lineView = (View) bindings[16];
        mapView = (FrameLayout) bindings[1];
        mapCenterVertical = (View) bindings[4];
        mapLayer = (ImageView) bindings[5];
        nameEdit = (EditText) bindings[12];
        // type-checked only, not kept
        LinearLayout otherInfos = (LinearLayout) bindings[17];
        overlayView = (FrameLayout) bindings[2];
        requestLocationButton = (ImageView) bindings[6];
        searchButton = (ImageView) bindings[9];
        toolbar = (ConstraintLayout) bindings[7];
        viewDetailView = (TextView) bindings[20];
        zoomInButton = (ImageView) bindings[22];
        zoomOutButton = (ImageView) bindings[23];

        // This value is replaced by 1 before the constructor returns.
        dirtyFlags = -1L;
        // Slot 0 holds the root, which must be a ConstraintLayout. Its tag is cleared before
        // setRootTag tags the root with this binding.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        {
            synchronized (this) {
                dirtyFlags = 1L;
            }
        }
        // The flag is set before the rebind is requested, so the binding already reports pending
        // work when that request is made.
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag makes hasPendingBindings return true, and a rebind is requested.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No binding expressions exist, so running the bindings only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction, and after each invalidateAll, until executeBindings
        // runs.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
