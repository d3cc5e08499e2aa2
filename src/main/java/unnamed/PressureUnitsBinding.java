/*
 * Data binding for a pressure-unit chooser layout. It maps seven view slots at construction, marks
 * itself dirty and requests a rebind. executeBindings only clears the dirty flags, so a rebind
 * sets no view values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class PressureUnitsBinding extends ContentLinearBindingBase {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public PressureUnitsBinding(View view) {
        // Seven is the slot count, and VIEW_IDS places each child id into a fixed slot.
        this(view, DataBindingBase.mapBindings(view, 7, null, VIEW_IDS));
    }

    private PressureUnitsBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1]);
            // -1 sets every flag bit while the views are gathered.
            this.dirtyFlags = -1L;
            TextView textView = (TextView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            TextView textView5 = (TextView) bindings[6];
            ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Setting the flags to 1 under the lock before requestRebind makes hasPendingBindings
        // report pending work until executeBindings clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Slot 0 is the root frame layout, and these ids fill slots 1 to 6; for example,
        // pressure_bar lands in slot 5 and is read as a TextView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.menus, 1);
        VIEW_IDS.put(R.id.pressure_hpa, 2);
        VIEW_IDS.put(R.id.pressure_kpa, 3);
        VIEW_IDS.put(R.id.pressure_mbar, 4);
        VIEW_IDS.put(R.id.pressure_bar, 5);
        VIEW_IDS.put(R.id.pressure_mm_hg, 6);
    }
}
