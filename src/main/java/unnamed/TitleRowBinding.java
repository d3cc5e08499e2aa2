/*
 * Binds a ConstraintLayout row with seven id'd views. The constructor maps eight slots and keeps
 * content, sub content, line, picker and picker icon as fields. Construction ends with
 * invalidateAll, which sets the single dirty bit under the object's lock and then calls
 * executeBindings. clearDirtyFlags and hasPendingBindings use the same lock to reset and read that
 * value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TitleRowBinding extends DataBindingBase{

    public static final SparseIntArray sViewsWithIds;
    public final TextView content;
    public final View line;
    public final LinearLayout picker;
    public final ImageView pickerIcon;
    public final TextView subContent;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the mapped array, from title at 1 to frame_layout at 7, with slot 0
        // the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.sub_content, 4);
        sViewsWithIds.put(R.id.picker, 5);
        sViewsWithIds.put(R.id.picker_icon, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
    }

    public TitleRowBinding(@NonNull View afterView) {
        super(0, afterView, null);

        // Eight slots, the root plus the seven ids above; each cast below must match the layout's
        // view type, or a ClassCastException is thrown.
        final Object[] views = mapBindings(afterView, 8, null, sViewsWithIds);
        final TextView content = (TextView) views[3];
        final FrameLayout frameLayout = (FrameLayout) views[7];
        final View line = (View) views[2];
        final LinearLayout picker = (LinearLayout) views[5];
        final ImageView pickerIcon = (ImageView) views[6];
        final TextView subContent = (TextView) views[4];
        final TextView title = (TextView) views[1];
        this.content = content;
        this.line = line;
        this.picker = picker;
        this.pickerIcon = pickerIcon;
        this.subContent = subContent;
        // All bits set until invalidateAll narrows it to 1.
        dirtyFlags = -1;
        final ConstraintLayout root = (ConstraintLayout) views[0];
        root.setTag(null);
        setRootTag(afterView);

        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the start value -1, counts as pending.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        executeBindings();
    }
}
