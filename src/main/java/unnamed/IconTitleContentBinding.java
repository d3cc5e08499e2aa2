/*
 * Binding for a layout with icon, title and content views, mapped through sIdsMap over four slots,
 * with the root ConstraintLayout in slot 0. The public constructor maps the views once, and the
 * private one passes them to the base as icon, content (slot 3), then title (slot 2). Unlike the
 * other bindings, invalidateAll runs executeBindings at once instead of requesting a rebind, so
 * the flags go straight from 1 back to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class IconTitleContentBinding extends IconTitleContentBindingBase {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sIdsMap.put(R.id.icon, 1);
        sIdsMap.put(R.id.title, 2);
        sIdsMap.put(R.id.content, 3);
    }

    public IconTitleContentBinding(View root) {
        this(root, bindings(root));
    }

    // The views are mapped once and handed to the base constructor
    private IconTitleContentBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1;
        }
        executeBindings();
    }

    private static Object[] bindings(View view) {
        // A count of 4 covers the root plus the three ids in sIdsMap; it must grow if an id is
        // added.
        return DataBindingBase.mapBindings(view, 4, null, sIdsMap);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        executeBindings();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
