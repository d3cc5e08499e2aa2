/*
 * Binds one row of the typhoon list. The private constructor maps the layout into two slots and
 * hands the TextView in slot 1 to AbstractTextBinding. It then marks the binding dirty and
 * requests a rebind; executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * One row of the typhoon list: the title text in a frame.
 */
public final class TyphoonItemBinding extends AbstractTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }

    public TyphoonItemBinding(View root) {
        // The public constructor delegates so that the single mapped array can feed both the super
        // call and the cast of the root in slot 0.
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private TyphoonItemBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
