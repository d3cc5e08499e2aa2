/*
 * Binds the favourites title row. The title text and the arrow get slots 1 and 2 and the root gets
 * slot 0, and the constructor casts each into a field. The root itself is cast once to clear its
 * tag but is kept in no field. dirtyFlags stays non-zero from construction until resetDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/layout_mine_title_expand_item.xml. The title row of the favourites, with the arrow that folds them.
 */
public final class MineTitleExpandItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.arrow, 2);
    }

    public final TextView titleText;
    public final ImageView arrow;
    public long dirtyFlags;

    public MineTitleExpandItemBinding(View root) {
        // 3 is the root's slot plus the two mapped ids.
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private MineTitleExpandItemBinding(View root, Object[] views) {
        super(0, root, null);
        this.titleText = (TextView) views[1];
        this.arrow = (ImageView) views[2];
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // hasPendingBindings tests for any non-zero value, so this 1 makes the new binding
            // report pending work.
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
