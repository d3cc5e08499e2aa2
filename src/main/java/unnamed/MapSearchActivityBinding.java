/*
 * Holds typed references to the place search screen's header, input, search button and result
 * list, found once when the binding is built. Slot numbers in viewsWithIds and the casts in the
 * private constructor must agree, and dirtyFlags, read and written under the binding's lock,
 * records whether a rebind is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

/**
 * Binding of layout/activity_map_search.xml. The place search screen: header with input and search
 * button, and the result list.
 */
public final class MapSearchActivityBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.search_input, 3);
        viewsWithIds.put(R.id.search, 4);
        viewsWithIds.put(R.id.result_list, 5);
    }

    public final ConstraintLayout headerLayout;
    public final ImageView backButton;
    public final EditText searchInput;
    public final TextView searchButton;
    public final RecyclerView resultList;
    public long dirtyFlags;

    public MapSearchActivityBinding(View root) {
        // Six slots: the root plus the five ids mapped above.
        this(root, mapBindings(root, 6, null, viewsWithIds));
    }

    private MapSearchActivityBinding(View root, Object[] views) {
        super(0, root, null);
        this.headerLayout = (ConstraintLayout) views[1];
        this.backButton = (ImageView) views[2];
        this.searchInput = (EditText) views[3];
        this.searchButton = (TextView) views[4];
        this.resultList = (RecyclerView) views[5];
        // All bits are set while the fields are assigned, then 1 is kept under the lock before the
        // first rebind.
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
            // Any nonzero flag, including -1, means a rebind is still pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
