/*
 * Binds the wheel picker dialog layout into a six-slot array, with the root ConstraintLayout in
 * slot 0 and the ids in VIEW_IDS in slots 1 to 5. Only cancel, confirm and wheel are kept in
 * fields. A new binding is marked dirty and asks for a rebind, and clearDirtyFlags resets the
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;
import com.ixnenor.wheel.WheelItemView;

public final class WheelPickerDialogBinding extends DataBindingBase {
    /**
     * Maps top, cancel, confirm, calendar and wheel to slots 1 to 5.
     */
    public static final SparseIntArray VIEW_IDS;
    public final TextView cancel;
    public final TextView confirm;
    public long mDirtyFlags;
    public final WheelItemView wheel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.top, 1);
        sparseIntArray.put(R.id.cancel, 2);
        sparseIntArray.put(R.id.confirm, 3);
        sparseIntArray.put(R.id.calendar, 4);
        sparseIntArray.put(R.id.wheel, 5);
    }

    public WheelPickerDialogBinding(View rootElement) {
        super(0, rootElement, null);
        this.mDirtyFlags = -1L;
        Object[] idList = DataBindingBase.mapBindings(rootElement, 6, null, VIEW_IDS);
        LinearLayout linearLayout = (LinearLayout) idList[4];
        TextView textView = (TextView) idList[2];
        TextView textView2 = (TextView) idList[3];
        FrameLayout frameLayout = (FrameLayout) idList[1];
        WheelItemView wheelItemView = (WheelItemView) idList[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) idList[0];
        this.cancel = textView;
        this.confirm = textView2;
        this.wheel = wheelItemView;
        constraintLayout.setTag(null);
        bindRootView(rootElement);
        // The binding is marked dirty inline, since this class has no markDirty method, and the
        // rebind is requested only after the fields and root are set up.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Any nonzero flag, including the initial -1, counts as pending.
            return j != 0;
        }
    }
}
