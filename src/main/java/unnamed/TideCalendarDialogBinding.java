/*
 * Binds the tide calendar dialog layout: a content box, a width view and four action views, all
 * typed as plain View so any widget class fits. mapBindings fills the array from the FrameLayout
 * root by the slot numbers in sViewsWithIds, and the constructor copies each slot into its field.
 * No variables are bound, so the flags only record whether the first rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.brivanex.R;

/**
 * The tide calendar dialog: its content box, the view that sets its width, and its four actions
 * (month back, month forward, the selected day, confirm).
 */
public final class TideCalendarDialogBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final View contentLayout;
    public final View widthView;
    public final View firstActionView;
    public final View secondActionView;
    public final View thirdActionView;
    public final View fourthActionView;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.width_view, 2);
        sViewsWithIds.put(R.id.first_action, 3);
        sViewsWithIds.put(R.id.second_action, 4);
        sViewsWithIds.put(R.id.third_action, 5);
        sViewsWithIds.put(R.id.fourth_action, 6);
    }

    public TideCalendarDialogBinding(View root) {
        super(0, root, null);
        // There are seven slots: the root at 0 and the six ids numbered 1 to 6, read below in that
        // order, so a renumbered id must move with its field.
        final Object[] views = mapBindings(root, 7, null, sViewsWithIds);
        this.contentLayout = (View) views[1];
        this.widthView = (View) views[2];
        this.firstActionView = (View) views[3];
        this.secondActionView = (View) views[4];
        this.thirdActionView = (View) views[5];
        this.fourthActionView = (View) views[6];
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        // dirtyFlags is -1 while the fields are filled, then 1 under the same lock that
        // executeBindings and hasPendingBindings take, so the rebind requested next is seen as
        // pending until executeBindings clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
