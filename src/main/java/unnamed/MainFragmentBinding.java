/*
 * Binds the main fragment layout. mapBindings finds 12 view slots, the binding keeps the views it
 * needs, and the included empty-wrapper layout gets its own child binding. Dirty state,
 * pending-binding checks and the lifecycle owner are all passed on to that child, so both bindings
 * update together.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.views.CompassView;
import com.brivanex.R;

public final class MainFragmentBinding extends DataBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 12 slots. The layout_empty_wrapper include sits inside slot 1 and fills
        // slot 2.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_empty_wrapper"}, new int[]{2}, new int[]{R.layout.layout_empty_wrapper});
        // Ids map to slots 3 to 11. Slots 0 and 1 have no id entry, and the constructor clears
        // their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compass, 3);
        sViewsWithIds.put(R.id.sensor_direction, 4);
        sViewsWithIds.put(R.id.calendar, 5);
        sViewsWithIds.put(R.id.calendar_barrier, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.tidal, 9);
        sViewsWithIds.put(R.id.microbes, 10);
        sViewsWithIds.put(R.id.frame_layout, 11);
    }

    public long dirtyFlags;
    public final RecyclerView dailyList;
    public final CompassView compassView;
    public final FrameLayoutBinding emptyWrapper;
    public final ConstraintLayout calendarLayout;
    public final TextView directionText;
    public final RadioGroup tabGroup;
    /** The root layout (slot 0). */
    public final ConstraintLayout container;

    public MainFragmentBinding(View view) {
        super(1, view, null);
        Object[] objects = DataBindingBase.mapBindings(view, 12, sIncludes, sViewsWithIds);
        RecyclerView dailyList = (RecyclerView) objects[5];
        Barrier calendarBarrier = (Barrier) objects[6];
        CompassView compass = (CompassView) objects[3];
        FrameLayoutBinding emptyWrapper = (FrameLayoutBinding) objects[2];
        FrameLayout frameLayout = (FrameLayout) objects[11];
        ConstraintLayout main = (ConstraintLayout) objects[7];
        RadioButton microbes = (RadioButton) objects[10];
        TextView sensorDirection = (TextView) objects[4];
        RadioGroup tabs = (RadioGroup) objects[8];
        RadioButton tidal = (RadioButton) objects[9];
        this.dailyList = dailyList;
        this.compassView = compass;
        this.emptyWrapper = emptyWrapper;
        // calendarLayout holds slot 7, the view with id main. The view with id calendar is slot 5,
        // which is kept as dailyList.
        this.calendarLayout = main;
        this.directionText = sensorDirection;
        this.tabGroup = tabs;
        this.dirtyFlags = -1L;
        if (this.emptyWrapper != null) {
            this.emptyWrapper.containingBinding = this;
        }

        this.container = (ConstraintLayout) objects[0];
        container.setTag(null);
        ((CardView) objects[1]).setTag(null);
        bindRootView(view);

        // Marks the binding dirty so that executePendingBindings below does a full first pass.
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        // Invalidating the included binding makes its views bind in that same first pass too.
        this.emptyWrapper.invalidateAll();
        executePendingBindings();
    }

    /**
     * Clearing this binding's flags also runs the included binding's pending work.
     */
    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        this.emptyWrapper.runPendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.emptyWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyWrapper.setLifecycleOwner(lifecycleOwner);
    }

}
