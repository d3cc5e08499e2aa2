package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.garneria.tide.ui.views.GuideClipView;

import com.brivanex.R;

/**
 * Binding of layout/dialog_model_parameter_guide_a.xml. The first model-parameter guide: a mask
 * with a hole over the anchor, and the hint placed by it.
 */
public final class ModelParamGuideABinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mask, 1);
        viewsWithIds.put(R.id.anchor_parameter_settings, 2);
    }

    public final GuideClipView mask;
    public final TextView anchorParameterSettings;
    public long dirtyFlags;

    public ModelParamGuideABinding(View root) {
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private ModelParamGuideABinding(View root, Object[] views) {
        super(0, root, null);
        this.mask = (GuideClipView) views[1];
        this.anchorParameterSettings = (TextView) views[2];
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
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
