/*
 * Binds the system permission page: an included toolbar with its own binding and the list of
 * permission rows. The page's one dirty flag and the toolbar's pending state are set, executed and
 * reported together, and a lifecycle owner given to the page also goes to the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class ActivitySystemPermissionBinding extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ToolbarBinding toolbar;
    public final LinearLayout permissionList;
    public long dirtyFlags = -1L;

    static {
        // 3 slots: the root at 0, the layout_toolbar binding at 1 that the constructor casts to
        // ToolbarBinding, and permission_list at 2.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.layout_toolbar });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.permission_list, 2);
    }

    public ActivitySystemPermissionBinding(View root) {
        this(root, mapBindings(root, 3, includes, viewsWithIds));
    }

    private ActivitySystemPermissionBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.toolbar = (ToolbarBinding) bindings[1];
        this.permissionList = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        toolbar.containingBinding = this;
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The toolbar is dirtied along with the page, so the first executeBindings also runs the
        // toolbar's pending bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports true while the toolbar is dirty even after the page's own flag is cleared.
        return toolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }
}
