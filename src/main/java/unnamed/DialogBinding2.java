/*
 * Binds a dialog layout with a title, content text, a divider line and cancel and confirm buttons.
 * Views are found through the slot numbers in the static id table. The binding has no variables,
 * so its dirty flag only records the single pass that falls due after construction, and
 * executeBindings clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class DialogBinding2 extends DataBindingBase {

    /**
     * Maps each layout view id to a slot index in the array that mapBindings returns. Slot 0 is
     * the root, so these indexes start at 1 and must match the casts in the constructor.
     */
    public static final SparseIntArray viewsWithIds;

    public final TextView cancel;

    public final TextView confirm;

    public final View line;

    public long mDirtyFlags;

    /** Creates a DialogBinding2 from an inflated View. */
    public DialogBinding2(View rootView) {
        super(0, rootView, null);
        // Six slots: the root at 0 plus the five ids in viewsWithIds.
        Object[] objs = DataBindingBase.mapBindings(rootView, 6, null, viewsWithIds);
        cancel = (TextView) objs[4];
        confirm = (TextView) objs[5];
        // Title and content are fetched into locals only, so the binding exposes no field for
        // them.
        TextView content = (TextView) objs[2];
        line = (View) objs[3];
        TextView title = (TextView) objs[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout) objs[0]).setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Sets the flag under the lock so that hasPendingBindings on another thread sees it.
            // requestRebind then schedules executeBindings, which resets the flag to 0.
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
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        viewsWithIds.put(R.id.content, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.cancel, 4);
        viewsWithIds.put(R.id.confirm, 5);
    }

}
