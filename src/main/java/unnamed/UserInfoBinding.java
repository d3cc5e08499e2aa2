/*
 * Binds the user info screen. The constructor maps eight slots, one of them the included toolbar's
 * own binding, and links that child back to this binding. Every bind step is passed on to the
 * toolbar: invalidation, executeBindings, the pending check and the lifecycle owner. This keeps
 * the child in step with this binding's own dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class UserInfoBinding extends DataBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbarLayout;
    public final ImageView avatarView;
    public final TextView nicknameView;
    public final TextView uidView;
    public final TextView vipExpiresView;
    public final TextView renewButton;
    public final TextView deleteAccountButton;
    public long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(8);
        // The include sits under slot 0, the root, and its binding lands in slot 1. Slots 2 to 7
        // are the plain views registered below.
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.uid, 4);
        sViewsWithIds.put(R.id.vip_expires, 5);
        sViewsWithIds.put(R.id.renew, 6);
        sViewsWithIds.put(R.id.delete_account, 7);
    }

    public UserInfoBinding(View root) {
        super(1, root, null);
        final Object[] views = mapBindings(root, 8, sIncludes, sViewsWithIds);
        this.toolbarLayout = (ToolbarBinding) views[1];
        this.avatarView = (ImageView) views[2];
        this.nicknameView = (TextView) views[3];
        this.uidView = (TextView) views[4];
        this.vipExpiresView = (TextView) views[5];
        this.renewButton = (TextView) views[6];
        this.deleteAccountButton = (TextView) views[7];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        if (this.toolbarLayout != null) {
            this.toolbarLayout.containingBinding = this;
        }
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidating the toolbar as well makes its first rebind run together with this one. This
        // line and every override below call toolbarLayout with no null check, so the layout must
        // contain the include.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbarLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, even when this binding's own flag is
        // clear.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed on so that the toolbar's bindings follow the same lifecycle as this
        // screen's.
        this.toolbarLayout.setLifecycleOwner(owner);
    }
}
