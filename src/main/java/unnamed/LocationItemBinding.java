/*
 * Data binding that maps nine views from an item layout and passes six of them to
 * LocationBindingBase. It binds no variables, so its dirty flag only records that a rebind is
 * pending: the flag is set to 1 at creation and on invalidateAll, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class LocationItemBinding extends LocationBindingBase {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main, 1);
        VIEW_IDS.put(R.id.star, 2);
        VIEW_IDS.put(R.id.name, 3);
        VIEW_IDS.put(R.id.distance, 4);
        VIEW_IDS.put(R.id.location_direction, 5);
        VIEW_IDS.put(R.id.slide, 6);
        VIEW_IDS.put(R.id.edit, 7);
        VIEW_IDS.put(R.id.delete, 8);
    }

    public LocationItemBinding(View root) {
        // mapBindings fills 9 slots: slot 0 is the root, and slots 1 to 8 follow VIEW_IDS.
        this(root, mapBindings(root, 9, null, VIEW_IDS));
    }

    // The views are looked up once and handed to the base class.
    private LocationItemBinding(View root, Object[] bindings) {
        // Going by VIEW_IDS, the casts pass delete (8), distance (4), edit (7), location_direction
        // (5), name (3) and slide (6) in that order. A changed id mapping must change these
        // indices.
        super(null, root, (ImageView) bindings[8], (TextView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[5], (TextView) bindings[3], (FrameLayout) bindings[6]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        ImageView imageView = (ImageView) bindings[2];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        setRootView(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads lock the same instance that invalidateAll and executeBindings lock when writing
        // the flag.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
