/*
 * Binding for a two-text tide row. The LinearLayout root and the time and tide TextViews are
 * collected by id and handed to AbstractTextBinding2, tide first. An initial binding pass is then
 * queued and run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * DataBindingBase implementation
 */
public final class TideItemBinding2 extends AbstractTextBinding2 {
    public static final SparseIntArray viewIdToResource;

    static {
        SparseIntArray sV = new SparseIntArray();
        viewIdToResource = sV;
        sV.put(R.id.time, 1);
        sV.put(R.id.tide, 2);
    }

    public long dirtyFlags;

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public TideItemBinding2(View rootView) {
        // Three slots: the root at 0, time at 1 and tide at 2.
        this(rootView, DataBindingBase.mapChildViews(rootView, 3, null, viewIdToResource));
    }

    private TideItemBinding2(View rootView, Object[] views) {
        super(null, rootView, (TextView) views[2], (TextView) views[1]);
        // -1 during setup, then 1 under the lock, so hasPendingBindings is true until the flags
        // are reset.
        dirtyFlags = -1;
        LinearLayout rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootView(rootView);
        synchronized (this) {
            dirtyFlags = 1;
        }
        executePendingBindings();
    }

}
