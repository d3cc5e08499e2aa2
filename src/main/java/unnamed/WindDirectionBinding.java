/*
 * Data binding for a root LinearLayout that holds an angle icon, an angle text and a direction
 * text, which it hands to WindBindingBase. It binds no variables, so its dirty flag only marks a
 * pending rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class WindDirectionBinding extends WindBindingBase {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.angle_icon, 1);
        VIEW_IDS.put(R.id.angle, 2);
        VIEW_IDS.put(R.id.direction, 3);
    }

    public WindDirectionBinding(View root) {
        // Four slots: the root at 0, then angle_icon, angle and direction at 1 to 3, as VIEW_IDS
        // sets them.
        this(root, mapBindings(root, 4, null, VIEW_IDS));
    }

    // The views are looked up once and handed to the base class.
    private WindDirectionBinding(View root, Object[] bindings) {
        // Slot 1 is passed as the ImageView, and slots 2 and 3 as the two TextViews, in the order
        // the base constructor takes them.
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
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
        synchronized (this) {
            // A value other than 0 means a rebind is still pending; executeBindings is the only
            // method here that resets it to 0.
            return mDirtyFlags != 0L;
        }
    }
}
