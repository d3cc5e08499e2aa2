/*
 * Binds a tabbed dialog layout made of a title, a close icon, a radio group with sea and fresh
 * tabs, a ViewPager2 and a confirm button. Views are located through the slot numbers in
 * viewsWithIds. The binding has no variables, so its dirty flag only marks the single pass due
 * after construction, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.brivanex.R;

public final class TideTabsBinding extends DataBindingBase {

    /**
     * Maps each view id to a slot index. Slot 0 is the root ConstraintLayout, and slots 1 to 7
     * must match the casts in the constructor, or a cast fails at construction.
     */
    public static final SparseIntArray viewsWithIds;
    public final ImageView close;
    public final TextView confirm;
    public final RadioButton tabFresh;
    public final RadioGroup tabGroup;
    public final RadioButton tabSea;
    public final ViewPager2 viewPager;
    public final ConstraintLayout rootLayout;
    /**
     * Holds 1 while a bind pass is pending and 0 after executeBindings. Both methods read and
     * write it under the binding's own lock.
     */
    public long mDirtyFlags;

    /** Creates a TideTabsBinding from an inflated View. */
    public TideTabsBinding(View rootView) {
        super(0, rootView, null);
        // Eight slots: the root plus the seven ids in viewsWithIds.
        Object[] objs = DataBindingBase.mapBindings(rootView, 8, null, viewsWithIds);
        close = (ImageView) objs[2];
        confirm = (TextView) objs[7];
        tabFresh = (RadioButton) objs[5];
        tabGroup = (RadioGroup) objs[3];
        tabSea = (RadioButton) objs[4];
        // The title is looked up but kept only as a local, so the binding exposes no field for it.
        TextView title = (TextView) objs[1];
        viewPager = (ViewPager2) objs[6];
        rootLayout = (ConstraintLayout) objs[0];
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // One pending pass, set under the lock before requestRebind asks for it to run.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag, including the initial -1, so only a finished
            // executeBindings reports nothing pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        viewsWithIds.put(R.id.close, 2);
        viewsWithIds.put(R.id.tab_group, 3);
        viewsWithIds.put(R.id.tab_sea, 4);
        viewsWithIds.put(R.id.tab_fresh, 5);
        viewsWithIds.put(R.id.view_pager, 6);
        viewsWithIds.put(R.id.confirm, 7);
    }

}
