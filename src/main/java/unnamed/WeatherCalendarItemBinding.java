/*
 * Holds the day text, label and icon of one weather calendar cell, built either by looking the
 * views up in the root or from views already found. Only the first path leaves a bind pending;
 * executeBindings binds nothing and just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class WeatherCalendarItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;
    public final TextView dayText;
    public final TextView label;
    public final ImageView icon;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.day, 1);
        viewsWithIds.put(R.id.label, 2);
        viewsWithIds.put(R.id.icon, 3);
    }

    public WeatherCalendarItemBinding(View root) {
        super(0, root, null);
        // 4 slots: the ConstraintLayout root at 0, then day, label and icon at 1 to 3.
        final Object[] views = mapBindings(root, 4, null, viewsWithIds);
        this.dayText = (TextView) views[1];
        this.label = (TextView) views[2];
        this.icon = (ImageView) views[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The form the mapper builds from the views it mapped itself. */
    public WeatherCalendarItemBinding(DataBindingComponent component, View root, ImageView icon, TextView label, TextView dayText) {
        // This form neither tags the root nor requests a rebind, and dirtyFlags keeps Java's
        // default 0, so hasPendingBindings returns false until something sets the flag.
        super(0, root, component);
        this.icon = icon;
        this.label = label;
        this.dayText = dayText;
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
