/*
 * Binds one saved tide station row. viewsWithIds gives the five views with ids slots 1 to 5,
 * mapBindings returns them with the root at slot 0, and the constructor casts each into a field,
 * also keeping the root as a ConstraintLayout. LAYOUT_ID names the layout resource this binding
 * expects, for callers that inflate it. Pending state is the non-zero dirtyFlags left by the
 * constructor, which resetDirtyFlags clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/layout_mine_tide_item.xml. One saved tide station row: title, alert button,
 * temperature, tide icon and tide times.
 */
public final class MineTideItemBinding extends DataBindingBase {
    public static final int LAYOUT_ID = R.layout.layout_mine_tide_item;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.alert, 2);
        viewsWithIds.put(R.id.temperature, 3);
        viewsWithIds.put(R.id.tide_icon, 4);
        viewsWithIds.put(R.id.tides, 5);
    }

    public final TextView title;
    public final ImageView alertButton;
    public final TextView temperature;
    public final ImageView tideIcon;
    public final TextView tidesText;
    /** The same view as root, under the name other callers read. */
    public final ConstraintLayout root;
    public long dirtyFlags;

    public MineTideItemBinding(View root) {
        // 6 covers slot 0 and the five slots in viewsWithIds.
        this(root, mapBindings(root, 6, null, viewsWithIds));
    }

    private MineTideItemBinding(View root, Object[] views) {
        super(0, root, null);
        this.title = (TextView) views[1];
        this.alertButton = (ImageView) views[2];
        this.temperature = (TextView) views[3];
        this.tideIcon = (ImageView) views[4];
        this.tidesText = (TextView) views[5];
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one.
        this.root = (ConstraintLayout) views[0];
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
            // Both -1 and 1, the values the constructor writes, count as pending here.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
