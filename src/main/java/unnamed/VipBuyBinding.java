/*
 * Binds the VIP purchase page. The constructor maps seventeen slots and keeps sixteen child views
 * as fields for the screen code to fill: the scroll content, the header and title, the glows, the
 * bottom bar with the purchase and privacy texts, the back button and the goods panel with the
 * goods and benefits lists. It then sets the dirty flag and requests a rebind. No values are
 * bound, so executeBindings only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class VipBuyBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final View headerView;
    public final TextView titleText;
    public final View footer;
    public final View topGlow;
    public final View bottomGlow;
    public final LinearLayout bottomBar;
    public final TextView purchaseButton;
    public final TextView privacyText;
    public final ImageView backButton;
    public final View placeholderView;
    public final View goodsPanel;
    public final RecyclerView goodsList;
    public final RecyclerView benefitsList;
    public long dirtyFlags;

    static {
        // Each id's slot number is the index the constructor reads it from. Adding a view means
        // adding an id here, raising the count passed to mapBindings and adding a matching field
        // assignment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.top_glow, 7);
        sViewsWithIds.put(R.id.bottom_glow, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.purchase, 10);
        sViewsWithIds.put(R.id.privacy, 11);
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.placeholder, 13);
        sViewsWithIds.put(R.id.goods_panel, 14);
        sViewsWithIds.put(R.id.goods_list, 15);
        sViewsWithIds.put(R.id.benefits_list, 16);
    }

    public VipBuyBinding(View root) {
        super(0, root, null);
        // The count of 17 covers slot 0, the root FrameLayout, plus slots 1 to 16 from the id
        // table.
        final Object[] views = mapBindings(root, 17, null, sViewsWithIds);
        this.contentFrame = (FrameLayout) views[1];
        this.scrollView = (NestedScrollView) views[2];
        this.contentLayout = (ConstraintLayout) views[3];
        // This slot and the others kept as plain View may use any view class in the layout without
        // breaking the cast.
        this.headerView = (View) views[4];
        this.titleText = (TextView) views[5];
        this.footer = (View) views[6];
        this.topGlow = (View) views[7];
        this.bottomGlow = (View) views[8];
        this.bottomBar = (LinearLayout) views[9];
        this.purchaseButton = (TextView) views[10];
        this.privacyText = (TextView) views[11];
        this.backButton = (ImageView) views[12];
        this.placeholderView = (View) views[13];
        this.goodsPanel = (View) views[14];
        this.goodsList = (RecyclerView) views[15];
        this.benefitsList = (RecyclerView) views[16];
        // The flag goes to -1 and then to 1, and stays at 1 after construction, so
        // hasPendingBindings reports true until executeBindings sets it to 0.
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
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
