/*
 * Holds the views of a layout with a date list, date picker and table switch buttons, an exponent
 * header, a title and a wave content column, plus an included empty-state layout that has its own
 * binding. Each binding pass, pending check and lifecycle owner is passed on to that child as
 * well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.views.ExponentHeaderView;

import com.brivanex.R;

public final class HomeBinding2Views extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayoutBinding emptyLayout;
    public final RecyclerView dateRecycler;
    public final ImageView datePickerButton;
    public final ExponentHeaderView header;
    public final ImageView tableSwitch;
    public final TextView titleText;
    public final LinearLayout waveContent;
    /** The root layout (slot 0). */
    public final ConstraintLayout container;
    public long dirtyFlags = -1L;

    static {
        // Eight slots: the root at 0, the included layout at 1, and the six IDs at 2 to 7.
        includes = new IncludedLayouts(8);
        // Slot 0 (the root) includes layout_empty_wrapper, whose binding is stored at slot 1 and
        // read back below as emptyLayout.
        includes.setIncludes(0, new String[] { "layout_empty_wrapper" }, new int[] { 1 }, new int[] { R.layout.layout_empty_wrapper });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.date_recycler, 2);
        viewsWithIds.put(R.id.date_picker, 3);
        viewsWithIds.put(R.id.header, 4);
        viewsWithIds.put(R.id.table_switch, 5);
        viewsWithIds.put(R.id.title, 6);
        viewsWithIds.put(R.id.content, 7);
    }

    public HomeBinding2Views(View root) {
        this(root, mapBindings(root, 8, includes, viewsWithIds));
    }

    private HomeBinding2Views(View root, Object[] bindings) {
        super(1, root, null);
        this.emptyLayout = (FrameLayoutBinding) bindings[1];
        this.dateRecycler = (RecyclerView) bindings[2];
        this.datePickerButton = (ImageView) bindings[3];
        this.header = (ExponentHeaderView) bindings[4];
        this.tableSwitch = (ImageView) bindings[5];
        this.titleText = (TextView) bindings[6];
        this.waveContent = (LinearLayout) bindings[7];
        this.container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        emptyLayout.containingBinding = this;
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates the child as well, so hasPendingBindings stays true until the child has also
        // run its pass.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child's pending bindings run in the same pass, after the parent's flag is cleared.
        emptyLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the included one still owes a pass.
        return emptyLayout.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner as this one.
        emptyLayout.setLifecycleOwner(owner);
    }
}
