/*
 * Binds a nine-slot layout whose root is a ConstraintLayout, keeping the toolbar include and four
 * text views as fields. The constructor maps the view tree, links the nested ToolbarBinding back
 * to this binding, marks both dirty and runs a first binding pass. The toolbar then follows this
 * binding: clearing flags flushes the toolbar's pending bindings, the pending check looks at both,
 * and a lifecycle owner set here is passed down to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AboutBinding extends DataBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The count 9 matches the slots mapBindings fills; slot 0, the root, holds one include of
        // the toolbar layout, which lands in slot 1.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});

        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view takes in the mapped array: ids fill slots 2 to 8, with 0
        // the root and 1 the include.
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.version, 5);
        sViewsWithIds.put(R.id.update, 6);
        sViewsWithIds.put(R.id.contact_us, 7);
        sViewsWithIds.put(R.id.icp, 8);
    }

    public final ToolbarBinding toolbar;
    public final TextView contactUs;
    public final TextView icp;
    public final TextView update;
    public final TextView version;
    public long dirtyFlags;

    public AboutBinding(@NonNull View afterView) {
        super(1, afterView, null);
        // Casts below must match the view types in the layout, or a ClassCastException is thrown.
        final Object[] views = mapBindings(afterView, 9, sIncludes, sViewsWithIds);

        final TextView appName = (TextView) views[4];
        final TextView contactUs = (TextView) views[7];
        final TextView icp = (TextView) views[8];
        final ShapeableImageView logo = (ShapeableImageView) views[3];
        final ToolbarBinding toolbar = (ToolbarBinding) views[1];
        final ConstraintLayout top = (ConstraintLayout) views[2];
        final TextView update = (TextView) views[6];
        final TextView version = (TextView) views[5];

        this.contactUs = contactUs;
        this.icp = icp;
        this.toolbar = toolbar;
        this.update = update;
        this.version = version;
        dirtyFlags = -1;
        final ConstraintLayout root = (ConstraintLayout) views[0];
        root.setTag(null);
        if (toolbar != null) {
            // Makes this binding the toolbar's parent.
            toolbar.parentBinding = this;
        }
        setRootTag(afterView);

        synchronized (this) {
            // Replaces the all-bits start value with 2 before the first pass; the toolbar is
            // marked dirty first so it also has pending work.
            this.dirtyFlags = 2;
        }
        toolbar.markDirty();
        executeBindings();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's own pending bindings after this binding's flags are cleared.
        toolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either this binding or the toolbar counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
