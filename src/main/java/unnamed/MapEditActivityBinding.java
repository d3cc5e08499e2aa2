/*
 * Holds typed references to the views of the map edit layout, found once when the binding is
 * built. viewsWithIds maps each view id to a slot in the array that mapBindings fills, and the
 * private constructor casts each slot to its view type, so a slot number and its cast must change
 * together. dirtyFlags records pending rebinds: the constructor sets it and asks for a rebind,
 * resetDirtyFlags clears it, and hasPendingBindings reads it, each under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/activity_map_edit.xml. The map screen for placing and naming a point: header,
 * map, zoom and save controls.
 */
public final class MapEditActivityBinding extends DataBindingBase {
    /**
     * Maps a view id to its slot in the views array; static, so every instance shares it.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.map_container, 3);
        viewsWithIds.put(R.id.overlay, 4);
        viewsWithIds.put(R.id.name, 5);
        viewsWithIds.put(R.id.unit, 6);
        viewsWithIds.put(R.id.zoom_in, 7);
        viewsWithIds.put(R.id.zoom_out, 8);
        viewsWithIds.put(R.id.cancel, 9);
        viewsWithIds.put(R.id.save, 10);
        viewsWithIds.put(R.id.lat_lng, 11);
        viewsWithIds.put(R.id.request_location, 12);
        viewsWithIds.put(R.id.elevation, 13);
    }

    public final ConstraintLayout headerLayout;
    public final ImageView backButton;
    public final FrameLayout mapContainer;
    public final FrameLayout overlayLayout;
    public final EditText nameInput;
    public final TextView locationView;
    public final ImageView locateButton;
    public final TextView elevationText;
    public final TextView unitText;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final TextView cancelButton;
    public final TextView saveButton;
    public long dirtyFlags;

    public MapEditActivityBinding(View root) {
        // 14 slots means the root plus the 13 ids above; the count must be one more than the
        // highest slot in viewsWithIds.
        this(root, mapBindings(root, 14, null, viewsWithIds));
    }

    private MapEditActivityBinding(View root, Object[] views) {
        super(0, root, null);
        this.headerLayout = (ConstraintLayout) views[1];
        this.backButton = (ImageView) views[2];
        this.mapContainer = (FrameLayout) views[3];
        this.overlayLayout = (FrameLayout) views[4];
        this.nameInput = (EditText) views[5];
        // Slots 11 to 13 belong to lat_lng, request_location and elevation, so these fields follow
        // the ids rather than the order they are declared in.
        this.locationView = (TextView) views[11];
        this.locateButton = (ImageView) views[12];
        this.elevationText = (TextView) views[13];
        this.unitText = (TextView) views[6];
        this.zoomInButton = (ImageView) views[7];
        this.zoomOutButton = (ImageView) views[8];
        this.cancelButton = (TextView) views[9];
        this.saveButton = (TextView) views[10];
        // Every bit is set while the views are assigned; it is narrowed to 1 under the lock just
        // before the first rebind is requested.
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
            // Any nonzero value counts as pending, so both -1 and 1 report true until
            // resetDirtyFlags runs.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
