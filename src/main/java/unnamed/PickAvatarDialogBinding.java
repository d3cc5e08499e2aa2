package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.brivanex.R;

/**
 * Binding of layout/dialog_pick_avatar.xml. The avatar source sheet: three choices (slots 1 to 3).
 * The mapper maps the views by viewsWithIds, sets dirtyFlags and tags the root.
 */
public final class PickAvatarDialogBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.camera, 1);
        viewsWithIds.put(R.id.album, 2);
        viewsWithIds.put(R.id.cancel, 3);
    }

    public long dirtyFlags;

    public PickAvatarDialogBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
