/*
 * Binds a five-slot layout through mapBindings and VIEW_IDS, keeping the downward and upward text
 * views in fields. Pending rebinds are tracked in mDirtyFlags, which markDirty sets to 1 and
 * clearDirtyFlags resets to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TrendIndicatorBinding extends DataBindingBase {
    /**
     * Maps view ids to slots 1 to 4 of the binding array; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    public final TextView downward;
    public final TextView upward;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.downward, 3);
        sparseIntArray.put(R.id.upward, 4);
    }

    public TrendIndicatorBinding(View rootElement) {
        super(0, rootElement, null);
        // Starts nonzero and is set to 1 by markDirty at the end of the constructor, so a new
        // binding reports pending bindings.
        this.mDirtyFlags = -1;
        Object[] idList = DataBindingBase.mapBindings(rootElement, 5, null, VIEW_IDS);
        TextView textView = (TextView) idList[3];
        this.downward = textView;
        ImageView imageView = (ImageView) idList[1];
        TextView textView2 = (TextView) idList[2];
        TextView textView3 = (TextView) idList[4];
        this.upward = textView3;
        ConstraintLayout constraintLayout = (ConstraintLayout) idList[0];
        constraintLayout.setTag(null);
        bindRootView(rootElement);
        markDirty();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            boolean z = true;
            if (j == 0) {
                z = false;
            }
            return z;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
