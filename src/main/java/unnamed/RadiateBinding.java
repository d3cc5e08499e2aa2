/*
 * Data binding for a screen with five included item layouts inside a LinearLayout, an included
 * empty-state layout inside a FrameLayout, and directly bound views such as the compass and
 * calendar. It binds no variables of its own: executeBindings only clears its flags and runs each
 * include's pending bindings. Dirty checks, the lifecycle owner and invalidation are forwarded to
 * all six includes.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.views.CompassView;
import com.brivanex.R;

public final class RadiateBinding extends DataBindingBase {
  public final RecyclerView calendar;

  public final CloudReflectanceBinding radiateItem3;

  public final CompassView compass;

  public final RadiateCurvesBinding radiateCurves;

  /**
   * Tells mapBindings which layouts are included inside container slots 1 and 2, and which slots
   * their bindings fill.
   */
  public static final IncludedLayouts INCLUDES;

  public final FrameLayoutBinding emptyWrapperBinding;

  public final FrameLayout emptyWrapper;

  public final TrendIndicatorBinding radiateItem2;

  public final NestedScrollView scroller;

  public final TextView sensorDirection;

  public final RadiateItem4Binding radiateItem4;

  public final RadiationSunshineBinding radiateItem1;

  /**
   * Maps view ids to slots 9 to 14 of the array built by mapBindings.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Guarded by this object's lock. The constructor and invalidateAll set it to 64, and
   * executeBindings resets it to 0.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the includes run, so an invalidate during their
      // work sets them again.
      dirtyFlags = 0L;
    }
    radiateItem1.executePendingBindings();
    radiateItem2.executePendingBindings();
    radiateItem3.executePendingBindings();
    radiateCurves.executePendingBindings();
    radiateItem4.executePendingBindings();
    emptyWrapperBinding.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0)
        return true;
    }

    // Reports pending work if any include has pending bindings, even when this binding's own flags
    // are zero.
    if (radiateItem1.hasPendingBindings() || radiateItem2.hasPendingBindings() || radiateItem3.hasPendingBindings() || radiateCurves.hasPendingBindings() || radiateItem4.hasPendingBindings() || emptyWrapperBinding.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Each include gets the same owner, so its bindings follow the same lifecycle.
    radiateItem1.setLifecycleOwner(owner);
    radiateItem2.setLifecycleOwner(owner);
    radiateItem3.setLifecycleOwner(owner);
    radiateCurves.setLifecycleOwner(owner);
    radiateItem4.setLifecycleOwner(owner);
    emptyWrapperBinding.setLifecycleOwner(owner);
  }

  public RadiateBinding(View view) {
    super(6, view, null);
    // The 15-slot array holds the root, container and frame at 0 to 2, the six include bindings at
    // 3 to 8, and the id views at 9 to 14.
    Object[] bindings = mapBindings(view, 15, INCLUDES, VIEWS_WITH_IDS);
    this.calendar = (RecyclerView)bindings[11];
    Barrier barrier = (Barrier)bindings[12];
    this.radiateItem3 = (CloudReflectanceBinding)bindings[5];
    this.compass = (CompassView)bindings[9];
    this.radiateCurves = (RadiateCurvesBinding)bindings[6];
    this.emptyWrapperBinding = (FrameLayoutBinding)bindings[8];
    this.emptyWrapper = (FrameLayout)bindings[14];
    this.radiateItem2 = (TrendIndicatorBinding)bindings[4];
    this.scroller = (NestedScrollView)bindings[13];
    this.sensorDirection = (TextView)bindings[10];
    this.radiateItem4 = (RadiateItem4Binding)bindings[7];
    this.radiateItem1 = (RadiationSunshineBinding)bindings[3];
    this.dirtyFlags = -1L;
    // Links each include back to this binding as its parent.
    if (this.radiateItem3 != null)
      this.radiateItem3.parentBinding = this;
    if (this.radiateCurves != null)
      this.radiateCurves.parentBinding = this;
    if (this.emptyWrapperBinding != null)
      this.emptyWrapperBinding.parentBinding = this;
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    ((FrameLayout)bindings[2]).setTag(null);
    if (this.radiateItem2 != null)
      this.radiateItem2.parentBinding = this;
    if (this.radiateItem4 != null)
      this.radiateItem4.parentBinding = this;
    if (this.radiateItem1 != null)
      this.radiateItem1.parentBinding = this;
    // setRootTag runs before the first invalidation below, which marks this binding and every
    // include dirty and requests the first rebind.
    setRootTag(view);
    synchronized(this) {
      this.dirtyFlags = 64L;
    }

    radiateItem1.markAllDirty();
    radiateItem2.markAllDirty();
    radiateItem3.markAllDirty();
    radiateCurves.markAllDirty();
    radiateItem4.markAllDirty();
    emptyWrapperBinding.markAllDirty();
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    // Sets this binding's own flags, marks each included binding dirty and requests a rebind.
    synchronized(this) {
      this.dirtyFlags = 64L;
    }

    radiateItem1.markAllDirty();
    radiateItem2.markAllDirty();
    radiateItem3.markAllDirty();
    radiateCurves.markAllDirty();
    radiateItem4.markAllDirty();
    emptyWrapperBinding.markAllDirty();
    requestRebind();
  }

  static {
    INCLUDES = new IncludedLayouts(15);
    // Container slot 1 receives the five item layouts in slots 3 to 7, and slot 2 receives the
    // empty-wrapper layout in slot 8.
    INCLUDES.setIncludes(1, new String[] { "layout_radiate_item_1", "layout_radiate_item_2", "layout_radiate_item_3", "layout_radiate_curves", "layout_radiate_item_4" }, new int[] { 3, 4, 5, 6, 7 }, new int[] { R.layout.layout_radiate_item_1, R.layout.layout_radiate_item_2, R.layout.layout_radiate_item_3, R.layout.layout_radiate_curves, R.layout.layout_radiate_item_4 });
    INCLUDES.setIncludes(2, new String[] { "layout_empty_wrapper" }, new int[] { 8 }, new int[] { R.layout.layout_empty_wrapper });
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.compass, 9);
    VIEWS_WITH_IDS.put(R.id.sensor_direction, 10);
    VIEWS_WITH_IDS.put(R.id.calendar, 11);
    VIEWS_WITH_IDS.put(R.id.calendar_barrier, 12);
    VIEWS_WITH_IDS.put(R.id.scroller, 13);
    VIEWS_WITH_IDS.put(R.id.empty_wrapper, 14);
  }
}
