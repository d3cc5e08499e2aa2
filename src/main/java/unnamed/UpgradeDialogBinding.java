/*
 * Binds an upgrade dialog layout, exposing its version text, scroll area, content layout and two
 * action texts. Pending bindings are tracked with a single flag that construction sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class UpgradeDialogBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ScrollView scroll;
    public final TextView upDimis;
    public final TextView upUpgrade;
    public final LinearLayout upUpgradeLayout;
    public final TextView upVersion;

    static {
        // Indexes 1 to 8 follow these ids and index 0 is the root, giving the nine slots mapped
        // below.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.card, 1);
        sparseArray.put(R.id.title, 2);
        sparseArray.put(R.id.version, 3);
        sparseArray.put(R.id.update_content_title, 4);
        sparseArray.put(R.id.desc_scroll, 5);
        sparseArray.put(R.id.upgrade_content, 6);
        sparseArray.put(R.id.upgrade, 7);
        sparseArray.put(R.id.next, 8);
    }

    public UpgradeDialogBinding(View root) {
        super(0, root, null);
        Object[] objArrMapBindings = mapBindings(root, 9, null, sViewsWithIds);
        CardView card = (CardView) objArrMapBindings[1];
        TextView title = (TextView) objArrMapBindings[2];
        TextView updateContentTitle = (TextView) objArrMapBindings[4];
        this.scroll = (ScrollView) objArrMapBindings[5];
        // Field names differ from ids: upDimis holds next, upUpgrade holds upgrade,
        // upUpgradeLayout holds upgrade_content, scroll holds desc_scroll and upVersion holds
        // version.
        this.upDimis = (TextView) objArrMapBindings[8];
        this.upUpgrade = (TextView) objArrMapBindings[7];
        this.upUpgradeLayout = (LinearLayout) objArrMapBindings[6];
        this.upVersion = (TextView) objArrMapBindings[3];
        // The -1 is overwritten by 1 just below, before pending bindings are executed once during
        // construction.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArrMapBindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag makes hasPendingBindings report true, and a rebind is requested.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps the flag consistent across threads.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
