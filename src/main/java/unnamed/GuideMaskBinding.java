/*
 * View binding for a layout with a mask view and a GuideClipView anchor. The constructor collects
 * the root and both children into an array by id, casts them into typed fields, and runs one
 * initial binding pass. No variables are bound, so dirtyFlags only tracks that first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.GuideClipView;
import com.brivanex.R;

/**
 * DataBindingBase implementation
 */
public final class GuideMaskBinding extends DataBindingBase {
    /**
     * Maps view ids to slots in the array from mapChildViews; slot 0 is the ConstraintLayout root,
     * which needs no entry.
     */
    public static final SparseIntArray viewIdToResource;
    static {
        SparseIntArray sV = new SparseIntArray();
        viewIdToResource = sV;
        sV.put(R.id.mask, 1);
        sV.put(R.id.anchor, 2);
    }
    public final GuideClipView anchorView;
    public final View maskView;
    public long dirtyFlags;

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    public GuideMaskBinding(View v) {
        // An array size of 3 holds the root plus the two mapped views.
        this(v, DataBindingBase.mapChildViews(v, 3, null, viewIdToResource));
    }

    private GuideMaskBinding(View v, Object[] objArray) {
        super(0, v, null);
        this.anchorView = (GuideClipView) objArray[1];
        this.maskView = (View) objArray[2];
        // -1 marks every bit dirty while the fields are wired. The value 1 is then stored under
        // the lock, so executePendingBindings sees a pending pass.
        dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag(null);
        this.setRootView(v);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        executePendingBindings();
    }
}
