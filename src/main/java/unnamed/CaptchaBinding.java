/*
 * Data binding for a layout with an error TextView and a Captcha view under a root
 * ConstraintLayout. It binds no variables, so its dirty flag only tracks whether a rebind is
 * pending: the flag is set to 1 on creation and on invalidateAll, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;
import com.luozm.captcha.Captcha;

public final class CaptchaBinding extends DataBindingBase {

    public final Captcha captCha;

    public final TextView errorText;

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.error_text, 1);
        VIEW_IDS.put(R.id.captCha, 2);
    }

    public CaptchaBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root and slots 1 and 2 come from VIEW_IDS, so the count of 3 must grow
        // with any new id.
        Object[] bindings = mapBindings(root, 3, null, VIEW_IDS);
        Captcha captcha = (Captcha) bindings[2];
        TextView textView = (TextView) bindings[1];
        this.captCha = captcha;
        this.errorText = textView;
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootView(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads lock the same instance as the writes in invalidateAll and executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
