/*
 * Maps the widget settings screen: an included toolbar plus a tab group with tide and wind tabs.
 * It links the toolbar's binding to itself and forwards its pass, its pending check and its
 * lifecycle owner to that binding, so the toolbar is brought up to date together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class WidgetConfigBinding extends DataBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbar;
    public final ConstraintLayout layoutRoot;
    public final RadioGroup tabGroup;
    public final RadioButton tideTab;
    public final RadioButton windTab;
    public long dirtyFlags;

    static {
        // 6 slots: the root at 0, the toolbar include at 1, and the four id views at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.tab_tide, 4);
        sViewsWithIds.put(R.id.tab_wind, 5);
    }

    public WidgetConfigBinding(View root) {
        super(1, root, null);
        final Object[] views = mapBindings(root, 6, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarBinding) views[1];
        this.layoutRoot = (ConstraintLayout) views[2];
        this.tabGroup = (RadioGroup) views[3];
        this.tideTab = (RadioButton) views[4];
        this.windTab = (RadioButton) views[5];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        if (this.toolbar != null) {
            this.toolbar.containingBinding = this;
        }
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this binding's flag is cleared, so the toolbar's pending bindings are carried
        // out within the same pass.
        this.toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // True while either this binding's flag or the toolbar's pending state is set; the toolbar
        // is asked only after this binding's own flag reads 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the toolbar binding gets the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(owner);
    }
}
