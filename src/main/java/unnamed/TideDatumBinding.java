/*
 * Binds the tide datum settings screen: an included toolbar layout plus four option rows, each
 * with an indicator image. Slot 1 of the mapped array holds the toolbar's own binding, built from
 * layout_toolbar, and slots 2 to 9 hold the rows and indicators in pairs. This binding passes its
 * work on to the toolbar: it invalidates it on creation, runs its pending bindings after its own,
 * counts them as its own pending bindings and gives it the same lifecycle owner.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TideDatumBinding extends DataBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbar;
    public final ConstraintLayout optionRow1;
    public final ImageView optionIndicator1;
    public final ConstraintLayout optionRow2;
    public final ImageView optionIndicator2;
    public final ConstraintLayout optionRow3;
    public final ImageView optionIndicator3;
    public final ConstraintLayout optionRow4;
    public final ImageView optionIndicator4;
    public long dirtyFlags;

    static {
        // There are ten slots: the root, the included toolbar at 1, and the eight ids at 2 to 9.
        sIncludes = new IncludedLayouts(10);
        // The include is declared on slot 0, the root, and fills slot 1 with a binding of
        // layout_toolbar rather than with a view.
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_row_1, 2);
        sViewsWithIds.put(R.id.option_indicator_1, 3);
        sViewsWithIds.put(R.id.option_row_2, 4);
        sViewsWithIds.put(R.id.option_indicator_2, 5);
        sViewsWithIds.put(R.id.option_row_3, 6);
        sViewsWithIds.put(R.id.option_indicator_3, 7);
        sViewsWithIds.put(R.id.option_row_4, 8);
        sViewsWithIds.put(R.id.option_indicator_4, 9);
    }

    public TideDatumBinding(View root) {
        super(1, root, null);
        final Object[] views = mapBindings(root, 10, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarBinding) views[1];
        this.optionRow1 = (ConstraintLayout) views[2];
        this.optionIndicator1 = (ImageView) views[3];
        this.optionRow2 = (ConstraintLayout) views[4];
        this.optionIndicator2 = (ImageView) views[5];
        this.optionRow3 = (ConstraintLayout) views[6];
        this.optionIndicator3 = (ImageView) views[7];
        this.optionRow4 = (ConstraintLayout) views[8];
        this.optionIndicator4 = (ImageView) views[9];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Links the toolbar's containingBinding back to this outer binding.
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
        // The toolbar's bindings run after this binding's flags are cleared, so one
        // executeBindings call on the screen leaves both up to date.
        this.toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }
}
