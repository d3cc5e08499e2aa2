/*
 * Binding for a station list item. It maps the ConstraintLayout root and five children by id,
 * hands the image view and four text views to AbstractItemBinding's constructor, and triggers one
 * initial binding pass. Pending state lives only in dirtyFlags, which is guarded by the instance
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * DataBindingBase implementation
 */
public final class StationItemBinding extends AbstractItemBinding {
    public static final SparseIntArray viewIdToResource;

    static {
        SparseIntArray sV = new SparseIntArray();
        viewIdToResource = sV;
        sV.put(R.id.name, 1);
        sV.put(R.id.collection, 2);
        sV.put(R.id.content, 3);
        sV.put(R.id.distance, 4);
        sV.put(R.id.elevation, 5);
    }

    public long dirtyFlags;

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public StationItemBinding(View rootView) {
        // Size 6 covers the root in slot 0 plus the five ids in the table.
        this(rootView, DataBindingBase.mapChildViews(rootView, 6, null, viewIdToResource));
    }

    private StationItemBinding(View rootView, Object[] views) {
        // Argument order differs from slot order: collection (2), content (3), distance (4) and
        // elevation (5) come first, then name (1).
        super(null, rootView, (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[1]);
        // Set to -1 during setup, then to 1 under the lock, so hasPendingBindings reports true
        // until the flags are reset.
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootView(rootView);
        synchronized (this) {
            dirtyFlags = 1;
        }
        executePendingBindings();
    }

}
