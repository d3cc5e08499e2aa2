/*
 * Data binding for a wind table layout that includes a compass layout as a nested binding. The
 * public constructor maps the root's view tree into 31 slots, using the include table and the id
 * map. The private constructor casts those slots to typed fields, links the compass binding to
 * this one, and marks everything dirty. Pending checks, execution, the lifecycle owner and
 * invalidation all forward to the compass binding, so both move together.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class WindTableBinding extends DataBindingBase {
   /**
    * 31 is the slot count, and mapBindings in the public constructor uses the same count.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(31);
   public static final android.util.SparseIntArray sViewsWithIds;
   public final android.view.View bottom;
   public final android.widget.TextView column_gusts;
   public final android.view.View column_split_line;
   public final android.widget.TextView column_wind;
   public final unnamed.WindDetailBinding compass;
   public final androidx.constraintlayout.widget.ConstraintLayout compassLayout;
   public final android.widget.LinearLayout directions;
   public final android.widget.TextView gusts;
   public final android.widget.LinearLayout gustsLevelsContainer;
   public final com.garneria.tide.ui.views.WindColorsLinearLayout gustsSpeedsContainer;
   public final android.widget.TextView speed;
   public final android.widget.HorizontalScrollView tableScrollView;
   public final android.widget.LinearLayout tableWindsContainer;
   public final android.widget.LinearLayout times;
   public final android.view.View top;
   public final android.view.View topLine;
   public final android.widget.TextView windLevel;
   public final android.widget.LinearLayout windLevels;
   public final com.garneria.tide.ui.views.WindColorsLinearLayout windSpeeds;
   public final android.widget.TextView windTypePicker;
   public final android.widget.LinearLayout windTypeWrapper;
   public long mDirtyFlags;

   static {
      // Slot 1, the compass container, includes layout_weather_compass_layout, and the included
      // binding goes in slot 2.
      sIncludes.setIncludes(1, new String[]{"layout_weather_compass_layout"}, new int[]{2},
              new int[]{R.layout.layout_weather_compass_layout});
      // Ids map to slots 3 to 30, after the root (0), the compass container (1) and the included
      // binding (2). Several mapped views, such as title, table, guide and the barriers, get no
      // field.
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.title, 3);
      sViewsWithIds.put(R.id.wind_type_wrapper, 4);
      sViewsWithIds.put(R.id.wind_type_picker, 5);
      sViewsWithIds.put(R.id.table, 6);
      sViewsWithIds.put(R.id.wind_column_labels, 7);
      sViewsWithIds.put(R.id.column_wind, 8);
      sViewsWithIds.put(R.id.column_gusts, 9);
      sViewsWithIds.put(R.id.column_split_line, 10);
      sViewsWithIds.put(R.id.table_scrollview, 11);
      sViewsWithIds.put(R.id.table_winds_container, 12);
      sViewsWithIds.put(R.id.times, 13);
      sViewsWithIds.put(R.id.wind_speeds, 14);
      sViewsWithIds.put(R.id.wind_levels, 15);
      sViewsWithIds.put(R.id.gusts_speeds, 16);
      sViewsWithIds.put(R.id.gusts_levels, 17);
      sViewsWithIds.put(R.id.directions, 18);
      sViewsWithIds.put(R.id.top_line, 19);
      sViewsWithIds.put(R.id.guide, 20);
      sViewsWithIds.put(R.id.top_barrier, 21);
      sViewsWithIds.put(R.id.speed_title, 22);
      sViewsWithIds.put(R.id.speed, 23);
      sViewsWithIds.put(R.id.gusts_title, 24);
      sViewsWithIds.put(R.id.gusts, 25);
      sViewsWithIds.put(R.id.wind_level_title, 26);
      sViewsWithIds.put(R.id.wind_level, 27);
      sViewsWithIds.put(R.id.barrier, 28);
      sViewsWithIds.put(R.id.top, 29);
      sViewsWithIds.put(R.id.bottom, 30);
   }

   public WindTableBinding(android.view.View root) {
      this(root, mapBindings(root, 31, sIncludes, sViewsWithIds));
   }

   // The views are looked up before the base constructor runs.
   private WindTableBinding(android.view.View root, java.lang.Object[] bindings) {
      super(1, root, null);
      this.bottom = (android.view.View) bindings[30];
      this.column_gusts = (android.widget.TextView) bindings[9];
      this.column_split_line = (android.view.View) bindings[10];
      this.column_wind = (android.widget.TextView) bindings[8];
      this.compass = (unnamed.WindDetailBinding) bindings[2];
      this.compassLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
      this.directions = (android.widget.LinearLayout) bindings[18];
      this.gusts = (android.widget.TextView) bindings[25];
      this.gustsLevelsContainer = (android.widget.LinearLayout) bindings[17];
      this.gustsSpeedsContainer = (com.garneria.tide.ui.views.WindColorsLinearLayout) bindings[16];
      this.speed = (android.widget.TextView) bindings[23];
      this.tableScrollView = (android.widget.HorizontalScrollView) bindings[11];
      this.tableWindsContainer = (android.widget.LinearLayout) bindings[12];
      this.times = (android.widget.LinearLayout) bindings[13];
      this.top = (android.view.View) bindings[29];
      this.topLine = (android.view.View) bindings[19];
      this.windLevel = (android.widget.TextView) bindings[27];
      this.windLevels = (android.widget.LinearLayout) bindings[15];
      this.windSpeeds = (com.garneria.tide.ui.views.WindColorsLinearLayout) bindings[14];
      this.windTypePicker = (android.widget.TextView) bindings[5];
      this.windTypeWrapper = (android.widget.LinearLayout) bindings[4];
      // -1 sets every dirty bit until invalidateAll below narrows the flags to 0x2.
      this.mDirtyFlags = -1L;
      // Links the included binding to this binding as its container.
      if (this.compass != null) {
          this.compass.containingBinding = this;
      }
      // Clears the tags on the compass container and the root (slot 0) before setRootTag is called
      // with the root.
      this.compassLayout.setTag(null);
      ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
      // executeBindings runs.
      invalidateAll();
   }
   
   @Override
   public final void executeBindings() {
      // Only the flags are cleared here, because this binding evaluates no expressions of its own;
      // the work that remains is in the compass binding.
      synchronized(this) {
          mDirtyFlags = 0L;
      }
      compass.executePendingBindings();
   }
   
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the compass binding counts as pending here as well.
      if (compass.hasPendingBindings()) {
          return true;
      }
      return false;
   }
   
   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The compass binding receives the same owner, so both bindings use one lifecycle.
      compass.setLifecycleOwner(lifecycleOwner);
   }

   public final void invalidateAll() {
      synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true; 0x2 is the only flag set
            // after construction.
            mDirtyFlags = 0x2L;
      }
      compass.invalidateAll();
      requestRebind();
   }
}
