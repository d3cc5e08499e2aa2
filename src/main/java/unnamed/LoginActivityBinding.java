/*
 * Binds activity_login.xml. The static table gives each view with an id a slot in the array that
 * mapBindings fills, the private constructor casts those slots into fields, and the included title
 * bar gets its own ToolbarBinding. The outer binding then carries its state into that title bar: a
 * reset of its flags also runs the title bar's pending bindings, the pending check falls through
 * to it, and the lifecycle owner is handed down.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

/**
 * Binding of layout/activity_login.xml. The phone-code login screen: title bar, phone and code
 * inputs, login buttons, agreement check.
 */
public final class LoginActivityBinding extends DataBindingBase {
    /**
     * Each slot number here must match the index the constructor reads; changing one side alone
     * casts the wrong view.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.agree_check, 1);
        viewsWithIds.put(R.id.privacy_text, 2);
        viewsWithIds.put(R.id.login_mode, 3);
        viewsWithIds.put(R.id.phone_input, 4);
        viewsWithIds.put(R.id.code_input, 5);
        viewsWithIds.put(R.id.send_code, 6);
        viewsWithIds.put(R.id.send_code_text, 7);
        viewsWithIds.put(R.id.login, 8);
        viewsWithIds.put(R.id.wechat, 9);
        viewsWithIds.put(R.id.alt_login, 10);
        viewsWithIds.put(R.id.title_bar, 11);
    }

    public final ImageView agreeCheck;
    public final TextView privacyText;
    public final TextView loginModeButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final FrameLayout sendCodeButton;
    public final TextView sendCodeText;
    public final TextView loginButton;
    public final ImageView wechatButton;
    public final ImageView altLoginButton;
    public final ToolbarBinding titleBar;
    public long dirtyFlags;

    public LoginActivityBinding(View root) {
        // 12 is slot 0 for the root plus the 11 mapped ids, so it must stay above the highest slot
        // in viewsWithIds.
        this(root, mapBindings(root, 12, null, viewsWithIds));
    }

    private LoginActivityBinding(View root, Object[] views) {
        super(1, root, null);
        this.agreeCheck = (ImageView) views[1];
        this.privacyText = (TextView) views[2];
        this.loginModeButton = (TextView) views[3];
        this.phoneInput = (EditText) views[4];
        this.codeInput = (EditText) views[5];
        this.sendCodeButton = (FrameLayout) views[6];
        this.sendCodeText = (TextView) views[7];
        this.loginButton = (TextView) views[8];
        this.wechatButton = (ImageView) views[9];
        this.altLoginButton = (ImageView) views[10];
        // The included layout is mapped by its id and bound here.
        this.titleBar = new ToolbarBinding((View) views[11]);
        // All bits are set while the fields are assigned; the locked write below narrows them to
        // 1, so hasPendingBindings reports true until resetDirtyFlags clears them.
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        titleBar.parentBinding = this;
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
        }
        titleBar.markAllDirty();
        requestRebind();
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // One reset of the outer binding also flushes the title bar, leaving both up to date.
        titleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either binding counts: with dirtyFlags at 0 but the title bar dirty,
        // this still returns true.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
