/*
 * Binding for a fragment layout that holds one WebView, found through sIdsMap in a mapBindings
 * pass over two slots; slot 0 is the root ConstraintLayout, whose tag is cleared. It binds no
 * variables: executeBindings only clears mDirtyFlags, invalidateAll sets them to 1 and requests a
 * rebind, and hasPendingBindings reports non-zero flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class WebViewFragmentBinding extends DataBindingBase {
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public final WebView webView;
    public long mDirtyFlags;

    static {
        sIdsMap.put(R.id.webview, 1);
    }

    public WebViewFragmentBinding(View root) {
        super(0, root, null);

        Object[] bindings = DataBindingBase.mapBindings(root, 2, null, sIdsMap);
        webView = (WebView) bindings[1];
        // The flags go from -1 to 1 and are then cleared by the executeBindings call that ends
        // construction.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1;
        }
        executeBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
