/*
 * Holds the views of one purchasable item row. The constructor looks each view up through the slot
 * table, keeps it in a final field and leaves one bind pending. executeBindings writes nothing to
 * the views and only clears that pending flag, which hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class VipBuyGoodsItemBinding extends DataBindingBase {
    /**
     * Maps each view id to its slot in the array mapBindings returns; the constructor reads slot 0
     * as the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView titleText;
    public final LinearLayout descLayout;
    public final TextView descText;
    public final View extraLayout;
    public final TextView originalPriceText;
    public final TextView priceText;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc_layout, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.extra, 4);
        sViewsWithIds.put(R.id.original_price, 5);
        sViewsWithIds.put(R.id.price, 6);
    }

    public VipBuyGoodsItemBinding(View root) {
        super(0, root, null);
        // 7 slots: the root at 0 plus the six ids at 1 to 6, so the count is one more than the
        // highest slot in sViewsWithIds.
        final Object[] views = mapBindings(root, 7, null, sViewsWithIds);
        this.titleText = (TextView) views[1];
        this.descLayout = (LinearLayout) views[2];
        this.descText = (TextView) views[3];
        this.extraLayout = (View) views[4];
        this.originalPriceText = (TextView) views[5];
        this.priceText = (TextView) views[6];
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
