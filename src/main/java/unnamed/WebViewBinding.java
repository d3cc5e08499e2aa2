/*
 * Data binding for a layout with a WebView, a toolbar ConstraintLayout and a close ImageView under
 * a root ConstraintLayout. Nothing is bound to variables, so mDirtyFlags only records a pending
 * rebind: it is set to 1 on creation or invalidateAll and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class WebViewBinding extends DataBindingBase {

    public final ImageView close;

    public final ConstraintLayout toolbar;

    public final WebView webview;

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.webview, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.close, 3);
    }

    public WebViewBinding(View root) {
        super(0, root, null);
        // Four slots: the root at 0, then webview at 1, toolbar at 2 and close at 3, as VIEW_IDS
        // assigns.
        Object[] bindings = mapBindings(root, 4, null, VIEW_IDS);
        ImageView imageView = (ImageView) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        WebView webView = (WebView) bindings[1];
        this.close = imageView;
        this.toolbar = constraintLayout;
        this.webview = webView;
        // The flag is reset to -1 here, then replaced by 1 under the lock below before the first
        // rebind request.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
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
