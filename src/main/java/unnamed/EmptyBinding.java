/*
 * Binds a layout whose root includes the empty-wrapper layout as its only child binding, at slot 1
 * of a two-slot array. The constructor links that child, marks this binding and the child dirty,
 * and requests a rebind. executeBindings, hasPendingBindings and setLifecycleOwner each handle
 * this binding's own flag or owner first and then pass on to the wrapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class EmptyBinding extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayoutBinding emptyWrapper;
    public long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(2);
        // Slot 0 is the root; the wrapper's binding lands in slot 1, which the constructor casts
        // to FrameLayoutBinding.
        includes.setIncludes(0, new String[] { "layout_empty_wrapper" }, new int[] { 1 }, new int[] { R.layout.layout_empty_wrapper });
        viewsWithIds = new SparseIntArray();
    }

    public EmptyBinding(View root) {
        this(root, mapBindings(root, 2, includes, viewsWithIds));
    }

    private EmptyBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.emptyWrapper = (FrameLayoutBinding) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        emptyWrapper.containingBinding = this;
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidating the child as well makes the first pass bind the wrapper, not just clear
        // this flag.
        emptyWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        emptyWrapper.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // With this flag at 0, pending work in the wrapper still counts as pending.
        return emptyWrapper.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        emptyWrapper.setLifecycleOwner(owner);
    }
}
