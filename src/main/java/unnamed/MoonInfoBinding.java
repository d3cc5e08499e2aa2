/*
 * Binds a constraint-layout moon panel and keeps the age, icon, rise, set and type views as
 * fields, each taken from a fixed slot of the mapped view array. Its state is one dirty flag held
 * under the instance lock. Construction and invalidateAll set the flag and request a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether it
 * is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brivanex.R;

public final class MoonInfoBinding extends DataBindingBase {
    public final TextView age;
    public final ImageView moonIcon;
    public final TextView moonRise;
    public final TextView moonSet;
    public final TextView moonType;
    /**
     * Any nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    public MoonInfoBinding(View view) {
        // Ten slots are mapped: slot 0 is the root, and viewsWithIds places nine ids in slots 1 to
        // 9. For example, R.id.age lands in slot 9 and becomes the age field.
        this(view, DataBindingBase.mapBindings(view, 10, null, viewsWithIds));
    }

    private MoonInfoBinding(View view, Object[] objArr) {
        super(0, view, null);
        // Each cast must match the view type that the layout declares for that id, or a
        // ClassCastException is thrown here.
        TextView textView = (TextView) objArr[9];
        Barrier barrier = (Barrier) objArr[5];
        Barrier barrier2 = (Barrier) objArr[6];
        Guideline guideline = (Guideline) objArr[4];
        ImageView imageView = (ImageView) objArr[2];
        TextView textView2 = (TextView) objArr[7];
        TextView textView3 = (TextView) objArr[8];
        TextView textView4 = (TextView) objArr[3];
        TextView textView5 = (TextView) objArr[1];
        // Reset to -1 here; markDirty below then replaces it with 1 and schedules the first
        // rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.age = textView;
        this.moonIcon = imageView;
        this.moonRise = textView2;
        this.moonSet = textView3;
        this.moonType = textView4;
        setRootTag(view);
        markDirty();
    }

    /**
     * Sets the single dirty bit and schedules a rebind. hasPendingBindings stays true until
     * the flags are set back to zero.
     */
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.moon_icon, 2);
        sparseIntArray.put(R.id.moon_type, 3);
        sparseIntArray.put(R.id.guide_line, 4);
        sparseIntArray.put(R.id.barrier_1, 5);
        sparseIntArray.put(R.id.barrier_2, 6);
        sparseIntArray.put(R.id.moon_rise, 7);
        sparseIntArray.put(R.id.moon_set, 8);
        sparseIntArray.put(R.id.age, 9);
    }
}
