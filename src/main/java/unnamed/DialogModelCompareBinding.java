/*
 * Binds the model-compare dialog's layout through an eight-slot array from mapBindings. That array
 * holds the root, two included table bindings, an included placeholder binding and four views
 * found by id. The constructor links the three child bindings to this one, marks everything dirty
 * and asks for a rebind. executeBindings then clears this binding's own flag and flushes each
 * child, and hasPendingBindings and setLifecycleOwner also reach all three children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class DialogModelCompareBinding extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final WeatherTableBinding primaryTable;
    public final WeatherTableBinding secondaryTable;
    public final FrameLayoutBinding vipPlaceholder;
    public final ImageView closeButton;
    public final LinearLayout contentLayout;
    public final TextView dateText;
    public final TextView titleText;
    public long dirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1 and 2 the tables, 3 the placeholder, and 4 to 7 the views
        // listed in viewsWithIds.
        includes = new IncludedLayouts(8);
        // The placeholder sits in the root, the two tables in the content layout (tag binding_5).
        includes.setIncludes(0, new String[] { "layout_empty_wrapper" }, new int[] { 3 }, new int[] { R.layout.layout_empty_wrapper });
        includes.setIncludes(5, new String[] { "layout_model_compare_table", "layout_model_compare_table" }, new int[] { 1, 2 }, new int[] { R.layout.layout_model_compare_table, R.layout.layout_model_compare_table });
        // Id to slot: close 4, content layout 5, date 6, title 7. The constructor casts
        // bindings[4] to bindings[7] assuming mapBindings put each view at exactly these slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close, 4);
        viewsWithIds.put(R.id.content_layout, 5);
        viewsWithIds.put(R.id.date, 6);
        viewsWithIds.put(R.id.title, 7);
    }

    public DialogModelCompareBinding(View root) {
        this(root, mapBindings(root, 8, includes, viewsWithIds));
    }

    private DialogModelCompareBinding(View root, Object[] bindings) {
        super(3, root, null);
        this.primaryTable = (WeatherTableBinding) bindings[1];
        this.secondaryTable = (WeatherTableBinding) bindings[2];
        this.vipPlaceholder = (FrameLayoutBinding) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        this.contentLayout = (LinearLayout) bindings[5];
        this.dateText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        primaryTable.containingBinding = this;
        secondaryTable.containingBinding = this;
        vipPlaceholder.containingBinding = this;
        setRootTag(root);
        // Set under the same lock that hasPendingBindings and executeBindings take, so from here
        // until the first executeBindings the binding reports pending work.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The children are invalidated too, so the first pass binds the three included layouts and
        // does not just clear this flag.
        primaryTable.invalidateAll();
        secondaryTable.invalidateAll();
        vipPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        primaryTable.executePendingBindings();
        secondaryTable.executePendingBindings();
        vipPlaceholder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first. When it is 0 the answer comes from the
            // children, so a table invalidated on its own still makes this return true.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return primaryTable.hasPendingBindings() || secondaryTable.hasPendingBindings() || vipPlaceholder.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        primaryTable.setLifecycleOwner(owner);
        secondaryTable.setLifecycleOwner(owner);
        vipPlaceholder.setLifecycleOwner(owner);
    }
}
