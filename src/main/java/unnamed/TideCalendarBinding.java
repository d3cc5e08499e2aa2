/*
 * Binds a calendar day layout whose view array holds 23 slots, including five copies of a
 * peek-item layout placed inside the container in slot 1. Beyond its own dirty flag, it fans each
 * binding operation out to the five child bindings in order from peekItem1 to peekItem5:
 * invalidation, pending execution, pending checks and the lifecycle owner. A nonzero flag here, or
 * pending work in any child, makes the whole binding pending.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TideCalendarBinding extends TideCalendarItemBinding {
    public long dirtyFlags = -1L;

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public TideCalendarBinding(View root) {
        // The includes tell mapBindings to create child bindings for slots 2 to 6, and
        // viewsWithIds places the plain ids in slots 7 to 22.
        this(root, DataBindingBase.mapBindings(root, 23, includes, viewsWithIds));
    }

    private TideCalendarBinding(View rootBinding, Object[] objArr) {
        // The slot order must match the superclass constructor parameters. For example, slot 17 is
        // the bottom wrapper, and slots 2 to 6 become the five peek items.
        super(null, rootBinding, (LinearLayout) objArr[17], (TextView) objArr[8], (TextView) objArr[22], (TextView) objArr[21], (ImageView) objArr[12], (TideEntryRowBinding) objArr[2], (TideEntryRowBinding) objArr[3], (TideEntryRowBinding) objArr[4], (TideEntryRowBinding) objArr[5], (TideEntryRowBinding) objArr[6], (ConstraintLayout) objArr[1], (FrameLayout) objArr[14], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[20], (ConstraintLayout) objArr[18], (TextView) objArr[19], (TextView) objArr[11], (TextView) objArr[10], (TextView) objArr[7]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Link each included peek item back to this binding.
        DataBindingBase first = this.peekItem1;
        // The null checks let construction continue when a slot holds no child binding.
        if (first != null) {
            first.containingBinding = this;
        }
        DataBindingBase second = this.peekItem2;
        if (second != null) {
            second.containingBinding = this;
        }
        DataBindingBase third = this.peekItem3;
        if (third != null) {
            third.containingBinding = this;
        }
        DataBindingBase fourth = this.peekItem4;
        if (fourth != null) {
            fourth.containingBinding = this;
        }
        DataBindingBase fifth = this.peekItem5;
        if (fifth != null) {
            fifth.containingBinding = this;
        }
        this.moonType.setTag(null);
        setRootTag(rootBinding);
        synchronized (this) {
            // A nonzero value marks this binding itself as pending.
            this.dirtyFlags = 32;
        }
        // These calls use each peek item without a null check, so all five slots must hold a child
        // binding by this point.
        this.peekItem1.invalidateBindings();
        this.peekItem2.invalidateBindings();
        this.peekItem3.invalidateBindings();
        this.peekItem4.invalidateBindings();
        this.peekItem5.invalidateBindings();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        // Marking this binding's flags does not touch the peek items, so each one is invalidated
        // here before a rebind is requested.
        this.peekItem1.invalidateBindings();
        this.peekItem2.invalidateBindings();
        this.peekItem3.invalidateBindings();
        this.peekItem4.invalidateBindings();
        this.peekItem5.invalidateBindings();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The own flag is cleared first; then each child's pending bindings are executed in
            // order.
            dirtyFlags = 0L;
        }
        peekItem1.executePendingBindings();
        peekItem2.executePendingBindings();
        peekItem3.executePendingBindings();
        peekItem4.executePendingBindings();
        peekItem5.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flag is read under the lock. The children are queried afterward, and
            // the first pending one ends the check.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.peekItem1.hasPendingBindings() || this.peekItem2.hasPendingBindings() || this.peekItem3.hasPendingBindings() || this.peekItem4.hasPendingBindings() || peekItem5.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The parent's owner is set first; then the same owner is handed to each child.
        super.setLifecycleOwner(lifecycleOwner);
        this.peekItem1.setLifecycleOwner(lifecycleOwner);
        this.peekItem2.setLifecycleOwner(lifecycleOwner);
        this.peekItem3.setLifecycleOwner(lifecycleOwner);
        this.peekItem4.setLifecycleOwner(lifecycleOwner);
        peekItem5.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Sized to the same 23 slots that are passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(23);
        includes = includedLayouts;

        String[] strArr = {"layout_tide_calendar_peek_item", "layout_tide_calendar_peek_item", "layout_tide_calendar_peek_item", "layout_tide_calendar_peek_item", "layout_tide_calendar_peek_item"};

        int[] iArr = {2, 3, 4, 5, 6};

        int i = R.layout.layout_tide_calendar_peek_item;

        // Slot 1 is the parent of the includes. Each of the five entries pairs the layout name
        // with its target slot, 2 to 6, and the same layout id.
        includedLayouts.setIncludes(1, strArr,iArr,new int[]{i, i, i, i, i});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 7 to 22 are ordinary views, one id per slot with no gaps; slots 0 to 6 are already
        // taken by the root and the includes.
        sparseIntArray.put(R.id.week, 7);
        viewsWithIds.put(R.id.day_of_month, 8);
        viewsWithIds.put(R.id.barrier, 9);
        viewsWithIds.put(R.id.tide_type, 10);
        viewsWithIds.put(R.id.tide_dif, 11);
        viewsWithIds.put(R.id.moon_type, 12);
        viewsWithIds.put(R.id.progress_wrapper, 13);
        viewsWithIds.put(R.id.progress_inner, 14);
        viewsWithIds.put(R.id.progress_left, 15);
        viewsWithIds.put(R.id.progress_right, 16);
        viewsWithIds.put(R.id.bottom_wrapper, 17);
        viewsWithIds.put(R.id.sun_moon_wrapper, 18);
        viewsWithIds.put(R.id.sun_rise, 19);
        viewsWithIds.put(R.id.sun_dive, 20);
        viewsWithIds.put(R.id.moon_rise, 21);
        viewsWithIds.put(R.id.moon_dive, 22);
    }
}
