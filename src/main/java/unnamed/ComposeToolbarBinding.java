/*
 * View binding for a layout whose root ConstraintLayout holds an included toolbar layout and a
 * ComposeView. The constructor maps the three views, links the included ToolbarBinding back to
 * this binding and marks both as dirty. executeBindings, hasPendingBindings and setLifecycleOwner
 * each also act on the toolbar binding, so the pair behaves as one unit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class ComposeToolbarBinding extends DataBindingBase {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public final ComposeView composeView;
    public long mDirtyFlags;
    public final ToolbarBinding toolbarBinding;

    static {
        // Root slot 0 includes layout_toolbar, whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose, 2);
    }

    public ComposeToolbarBinding(View root) {
        super(1, root, null);
        // Three slots: 0 is the root, 1 the toolbar binding, 2 the compose view.
        Object[] bindings = mapBindings(root, 3, sIncludes, sViewsWithIds);
        ComposeView composeView = (ComposeView) bindings[2];
        ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[1];
        this.composeView = composeView;
        this.toolbarBinding = toolbarBinding;
        mDirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        if (toolbarBinding != null) {
            // Lets the included binding reach its parent.
            toolbarBinding.parentBinding = this;
        }
        bindRoot(root);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbarBinding.markDirty();
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the toolbar's state is checked only when these
            // are clear.
            if (mDirtyFlags != 0L) return true;
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }
}
