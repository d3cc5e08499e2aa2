/*
 * Binds the pay-type sheet's views. The public constructor maps the root's views by viewsWithIds
 * into a four-slot array, keeps the options layout and the two buttons, then marks the binding
 * dirty and asks for a rebind. dirtyFlags is read and written under the instance lock:
 * resetDirtyFlags clears it, and hasPendingBindings reports whether any bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/dialog_pay_picker.xml. The pay-type sheet: the options (each tagged with its
 * pay type), cancel and confirm.
 */
public final class PayPickerBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.options, 1);
        viewsWithIds.put(R.id.cancel, 2);
        viewsWithIds.put(R.id.confirm, 3);
    }

    public final LinearLayout optionsLayout;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public long dirtyFlags;

    public PayPickerBinding(View root) {
        // Four slots: the root at slot 0 plus the three ids at slots 1 to 3.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private PayPickerBinding(View root, Object[] views) {
        super(0, root, null);
        this.optionsLayout = (LinearLayout) views[1];
        this.cancelButton = (TextView) views[2];
        this.confirmButton = (TextView) views[3];
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        // dirtyFlags is already nonzero here, so the requested rebind sees a pending binding.
        requestRebind();
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
