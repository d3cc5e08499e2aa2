/*
 * Holds the close button, toolbar and web view of the weather particle page, found by id into
 * fixed slots of a bindings array. One dirty flag, set at construction and cleared by
 * executeBindings, is its only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class ActivityMapWeatherParticleBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final ImageView closeButton;
    public final ConstraintLayout toolbar;
    public final WebView webView;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.webview, 3);
    }

    public ActivityMapWeatherParticleBinding(View root) {
        // 4 slots: the root at 0, then close, toolbar and webview at 1 to 3, as the table above
        // numbers them.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private ActivityMapWeatherParticleBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.closeButton = (ImageView) bindings[1];
        this.toolbar = (ConstraintLayout) bindings[2];
        this.webView = (WebView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock that hasPendingBindings takes, so it reports true until the first
            // executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
