package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.brivanex.R;

/**
 * Binding of layout/popup_wind_types_v2.xml: the second wind type popup, a title and the list of
 * types. The mapper maps the views by viewsWithIds and passes these two in.
 */
public final class PopupWindTypesV2Binding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root FrameLayout, 1 the type list and 2 the title.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.type_list, 1);
        viewsWithIds.put(R.id.title, 2);
    }

    public final LinearLayout title;
    public final LinearLayout typeList;
    public long dirtyFlags;

    public PopupWindTypesV2Binding(Object bindingComponent, View root, LinearLayout title, LinearLayout typeList) {
        super(0, root, bindingComponent);
        this.title = title;
        this.typeList = typeList;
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
            return dirtyFlags != 0L;
        }
    }
}
