package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Binding of layout/dialog_nickname.xml. The nickname dialog: the input (slot 1) and two buttons
 * (slots 2 and 3).
 * The mapper maps the views by viewsWithIds, sets dirtyFlags and tags the root.
 */
public final class NicknameDialogBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nickname_input, 1);
        viewsWithIds.put(R.id.cancel, 2);
        viewsWithIds.put(R.id.confirm, 3);
    }

    public long dirtyFlags;
    public final EditText nicknameInput;
    public final TextView cancel;
    public final TextView confirm;

    public NicknameDialogBinding(int localFieldCount, View root, Object bindingComponent, EditText nicknameInput, TextView cancel, TextView confirm) {
        super(localFieldCount, root, bindingComponent);
        this.nicknameInput = nicknameInput;
        this.cancel = cancel;
        this.confirm = confirm;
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
