/*
 * Binds a linear-layout root with four id-mapped child views but keeps none of them as fields, so
 * its only state is a dirty flag guarded by the instance lock. A rebind just clears the flag, and
 * pending work is reported while the flag is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brivanex.R;

public final class FluctuationTideBinding extends DataBindingBase {
    /**
     * Any nonzero value, including this initial -1, counts as pending.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    public FluctuationTideBinding(View view) {
        // Five slots are mapped: slot 0 is the root, and viewsWithIds places the four listed ids
        // in slots 1 to 4.
        this(view, DataBindingBase.mapBindings(view, 5, null, viewsWithIds));
    }

    private FluctuationTideBinding(View view, Object[] objArr) {
        super(0, view, null);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting the single bit makes hasPendingBindings report true until the flags are set
            // back to zero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are written here; clearing the flag is the whole rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fluctuation, 1);
        sparseIntArray.put(R.id.fluctuation_check, 2);
        sparseIntArray.put(R.id.tide, 3);
        sparseIntArray.put(R.id.tide_check, 4);
    }
}
