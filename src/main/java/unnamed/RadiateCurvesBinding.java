/*
 * Looks up the three TextViews of the radiation card header by id and holds them for the curve
 * fragment to fill. The public constructor maps the view tree into a four-slot array, with slot 0
 * as the root. The private constructor casts each slot to its field, clears the root's tag, tags
 * the root with this binding and marks it dirty so that a first binding pass is requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Binding of layout/layout_radiate_curves.xml. The radiation curve card header: the three texts
 * that the curve fragment fills.
 */
public final class RadiateCurvesBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.curve_image, 1);
        viewsWithIds.put(R.id.curve_header, 2);
        viewsWithIds.put(R.id.curve_view, 3);
    }

    public final TextView curveImage;
    public final TextView curveHeader;
    public final TextView curveView;
    public long dirtyFlags;

    public RadiateCurvesBinding(View root) {
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private RadiateCurvesBinding(View root, Object[] views) {
        super(0, root, null);
        this.curveImage = (TextView) views[1];
        this.curveHeader = (TextView) views[2];
        this.curveView = (TextView) views[3];
        dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings true until resetDirtyFlags zeroes it.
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
