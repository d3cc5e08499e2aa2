/*
 * Holds the views of the home layout under its ConstraintLayout root, fourteen in all, from the
 * app bar and tabs to the exponent header and progress views. The constructor fills each field
 * from the slot array that mapBindings builds from viewsWithIds, marks the binding dirty and asks
 * for a rebind. No variable is bound, so a binding pass only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.views.ExponentCircleProgressView;
import com.garneria.tide.ui.views.ExponentHeaderView;
import com.garneria.tide.ui.views.ExponentLinearProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.brivanex.R;

public final class HomeBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final AppBarLayout appBarLayout;
    public final FrameLayout bottomContainer;
    public final ExponentCircleProgressView circleProgressView;
    public final Placeholder collapsedPlaceholder;
    public final RecyclerView datePickerList;
    public final Placeholder expandedPlaceholder;
    public final TextView fishPickerButton;
    public final ExponentHeaderView headerView;
    public final TextView levelHintView;
    public final ExponentLinearProgressView linearProgressView;
    public final NestedScrollView scrollContainer;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final CollapsingToolbarLayout toolbarLayout;
    public long dirtyFlags = -1L;

    static {
        // Each ID's number is the slot the constructor reads. For example, fish_picker is slot 7,
        // so bindings[7] becomes fishPickerButton.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 1);
        viewsWithIds.put(R.id.bottom_container, 2);
        viewsWithIds.put(R.id.circle_progress, 3);
        viewsWithIds.put(R.id.collapsed_placeholder, 4);
        viewsWithIds.put(R.id.date_picker_list, 5);
        viewsWithIds.put(R.id.expanded_placeholder, 6);
        viewsWithIds.put(R.id.fish_picker, 7);
        viewsWithIds.put(R.id.header, 8);
        viewsWithIds.put(R.id.level_hint, 9);
        viewsWithIds.put(R.id.linear_progress, 10);
        viewsWithIds.put(R.id.scroll_container, 11);
        viewsWithIds.put(R.id.tab_layout, 12);
        viewsWithIds.put(R.id.title, 13);
        viewsWithIds.put(R.id.toolbar_layout, 14);
    }

    public HomeBinding(View root) {
        // 15 slots: the root at 0 plus the fourteen IDs numbered 1 to 14 above, so the highest
        // index read, 14, fits.
        this(root, mapBindings(root, 15, null, viewsWithIds));
    }

    private HomeBinding(View root, Object[] bindings) {
        super(0, root, null);
        // A cast throws ClassCastException if the layout puts a different view type at that ID.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.bottomContainer = (FrameLayout) bindings[2];
        this.circleProgressView = (ExponentCircleProgressView) bindings[3];
        this.collapsedPlaceholder = (Placeholder) bindings[4];
        this.datePickerList = (RecyclerView) bindings[5];
        this.expandedPlaceholder = (Placeholder) bindings[6];
        this.fishPickerButton = (TextView) bindings[7];
        this.headerView = (ExponentHeaderView) bindings[8];
        this.levelHintView = (TextView) bindings[9];
        this.linearProgressView = (ExponentLinearProgressView) bindings[10];
        this.scrollContainer = (NestedScrollView) bindings[11];
        this.tabLayout = (TabLayout) bindings[12];
        this.titleView = (TextView) bindings[13];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is written under the same lock that executeBindings and hasPendingBindings
        // take, so a pass on another thread reads a consistent value.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from variables, so a pass only records that the binding is clean.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings. After that, only a new write
            // to the public dirtyFlags makes it true again.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
