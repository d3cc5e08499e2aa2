/*
 * Binds the weather-model popup. Three texts with ids take slots 1 to 3 and the FrameLayout root
 * takes slot 0, and the constructor casts each into a final field. dirtyFlags is non-zero after
 * construction and becomes zero only after resetDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Binding of layout/popup_model_conversion.xml: the weather-model button's popup on Home, with the
 * two models and their comparison.
 */
public final class ModelConversionPopupBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final TextView gfs25;
    public final TextView ecmWf9;
    public final TextView compare;

    static {
        // Slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.gfs25, 1);
        viewsWithIds.put(R.id.ecm_wf9, 2);
        viewsWithIds.put(R.id.model_compare, 3);
    }

    public long dirtyFlags;

    public ModelConversionPopupBinding(View root) {
        // 4 is slot 0 plus the three slots in viewsWithIds; it rises with any id added there.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private ModelConversionPopupBinding(View root, Object[] views) {
        super(0, root, null);
        dirtyFlags = -1;
        // Each text is assigned before requestRebind is called, so all three are set by then.
        gfs25 = (TextView) views[1];
        ecmWf9 = (TextView) views[2];
        compare = (TextView) views[3];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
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
