/*
 * Data binding for a privacy dialog that exposes the privacy text and the agree and disagree views
 * as fields taken from the mapped view array. The constructor marks the binding dirty and requests
 * a rebind. executeBindings only resets the flag, so the binding sets no view contents of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class PrivacyDialogBinding extends DataBindingBase {
    public final TextView agreeButton;
    public final TextView disagreeButton;
    public final TextView privacyText;
    /**
     * Registers privacy, disagree and agree at slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.privacy, 1);
        sViewsWithIds.put(R.id.disagree, 2);
        sViewsWithIds.put(R.id.agree, 3);
    }

    public PrivacyDialogBinding(View view) {
        this(view, mapViews(view));
    }

    private PrivacyDialogBinding(View view, Object[] views) {
        super(0, view, null);
        // Fields read slots in reverse of their declaration: agree from 3, disagree from 2,
        // privacy from 1.
        this.agreeButton = (TextView) views[3];
        this.disagreeButton = (TextView) views[2];
        this.privacyText = (TextView) views[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootView(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapViews(View view) {
        // 4 is the slot count: the root plus the three ids.
        return DataBindingBase.mapBindings(view, 4, null, sViewsWithIds);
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
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }
}
