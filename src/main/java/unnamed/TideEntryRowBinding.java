/*
 * Binds one tide entry row: title and content texts, a peak time, a peak value and a state icon,
 * at slots 1 to 5 after the ConstraintLayout root. time and height hold the same TextView objects
 * as peekTime and peek, so text set through either name shows in one view. The binding has no
 * variables, so its flags only record whether the first rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TideEntryRowBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final TextView title;
    public final TextView content;
    public final TextView peekTime;
    public final TextView peek;
    /** The tide calendar's names for its rows: the high/low icon, peekTime and peek. */
    public final ImageView tideStateIcon;
    public final TextView time;
    public final TextView height;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.peek_time, 3);
        sViewsWithIds.put(R.id.peek, 4);
        sViewsWithIds.put(R.id.tide_state_icon, 5);
    }

    public TideEntryRowBinding(View root) {
        super(0, root, null);
        // There are six slots, the root and the five ids, and each index below must match its
        // number in sViewsWithIds.
        final Object[] views = mapBindings(root, 6, null, sViewsWithIds);
        this.title = (TextView) views[1];
        this.content = (TextView) views[2];
        this.peekTime = (TextView) views[3];
        this.peek = (TextView) views[4];
        this.tideStateIcon = (ImageView) views[5];
        // These copies come after peekTime and peek are assigned, because Java does not let a
        // final field be read before it has been set.
        this.time = this.peekTime;
        this.height = this.peek;
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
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
