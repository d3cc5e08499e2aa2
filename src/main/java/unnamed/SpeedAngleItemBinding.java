/*
 * Binds a row of speed text and angle icon, handing both views to the TideItemBinding superclass,
 * and keeps a single dirty flag that executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class SpeedAngleItemBinding extends TideItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.speed, 1);
        sViewsWithIds.put(R.id.angle_icon, 2);
    }

    public SpeedAngleItemBinding(View root) {
        // The views are mapped before the private constructor runs because its super call needs
        // them; the three slots hold the root plus two ids.
        this(root, DataBindingBase.mapBindings(root, 3, null, sViewsWithIds));
    }

    private SpeedAngleItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The -1 field initializer runs after super and before this body, so the flag goes from -1
        // to 1 before bindings execute.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
