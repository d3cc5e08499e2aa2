/*
 * Binds a linear layout with two icon images and two value text views, of which only the text
 * views are kept as fields. The constructor maps five slots, clears the root tag and calls
 * invalidateAll, which sets the single dirty bit and runs executeBindings at once. clearDirtyFlags
 * and hasPendingBindings read and write dirtyFlags under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivanex.R;

public final class CloudReflectanceBinding extends DataBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public final TextView cloudCoverValue;
    public final TextView reflectanceValue;

    public long dirtyFlags;

    static {
        // Slot indexes into the mapped array; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_cloud_cover, 1);
        sViewsWithIds.put(R.id.cloud_cover_value, 2);
        sViewsWithIds.put(R.id.ic_reflectance, 3);
        sViewsWithIds.put(R.id.reflectance_value, 4);
    }

    public CloudReflectanceBinding(@NonNull View afterView) {
        super(0, afterView, null);

        final Object[] views = mapBindings(afterView, 5, null, sViewsWithIds);
        final TextView cloudCoverValue = (TextView) views[2];
        final ImageView icCloudCover = (ImageView) views[1];
        final ImageView icReflectance = (ImageView) views[3];
        final TextView reflectanceValue = (TextView) views[4];
        this.cloudCoverValue = cloudCoverValue;
        this.reflectanceValue = reflectanceValue;
        // All bits set until invalidateAll narrows it to 1.
        dirtyFlags = -1;
        final LinearLayout root = (LinearLayout) views[0];
        root.setTag(null);
        setRootTag(afterView);

        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        executeBindings();
    }
}
