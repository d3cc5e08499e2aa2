/*
 * Binds the typhoon page: an included title bar of type ToolbarTyphoonBinding, a full-extent
 * button, a detail button and the map's container. The page keeps one dirty flag. Building the
 * page dirties both it and the title bar, and executeBindings clears the flag and runs the title
 * bar's pending work. hasPendingBindings and setLifecycleOwner both reach the title bar as well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class ActivityTyphoonBinding extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ToolbarTyphoonBinding titleBar;
    public final ImageView btnFullExtent;
    public final TextView btnTyphoonDetail;
    public final FrameLayout mapContainer;
    public long dirtyFlags = -1L;

    static {
        // 5 slots: the root at 0, the layout_toolbar_typhoon binding at 1, then btn_full_extent,
        // btn_typhoon_detail and map_container at 2 to 4.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[] { "layout_toolbar_typhoon" }, new int[] { 1 }, new int[] { R.layout.layout_toolbar_typhoon });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_full_extent, 2);
        viewsWithIds.put(R.id.btn_typhoon_detail, 3);
        viewsWithIds.put(R.id.map_container, 4);
    }

    public ActivityTyphoonBinding(View root) {
        this(root, mapBindings(root, 5, includes, viewsWithIds));
    }

    private ActivityTyphoonBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.titleBar = (ToolbarTyphoonBinding) bindings[1];
        this.btnFullExtent = (ImageView) bindings[2];
        this.btnTyphoonDetail = (TextView) bindings[3];
        this.mapContainer = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleBar.containingBinding = this;
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The title bar is dirtied with the page, so the first pass over the page also executes
        // it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        titleBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Falls back to the title bar, so a dirty title bar keeps the page reporting pending work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }
}
