/*
 * Binds the tide screen layout. The constructor maps the view tree into a 36-slot array, using
 * VIEW_IDS for views found by id and INCLUDES for the included empty-wrapper layout, then stores
 * slots in typed fields. It owns the included binding and forwards work to it: executing, checking
 * for pending work and setting the lifecycle owner each handle this binding first and then the
 * child. No data variable is bound here, so the dirty flags only record that a first pass is still
 * due.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.views.CompassView;
import com.garneria.tide.ui.views.TideView;
import com.brivanex.R;

public final class TideFragmentBinding extends DataBindingBase {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout angleWrapper;
    public final ImageView angleIcon;
    public final RecyclerView calendar;
    public final FrameLayoutBinding emptyWrapper;
    public final ImageView calendarIcon;
    public final RecyclerView highTide;
    public final View line1;
    public final View line2;
    public final ConstraintLayout main;
    public final Layer monthLayer;
    public final RecyclerView lowTide;
    public final CompassView compass;
    public final TextView currentTideLabel;
    public final TextView currentTideValue;
    public final TextView month;
    public final TextView sensorDirection;
    public final TideView tide;
    public final TextView tideAngle;
    public final ImageView tideCalendar;
    public final ImageView tideCustom;
    public final TextView tideDatum;
    public final TextView tideInfos;
    public final TextView tideSpeed;
    public final TextView tideSpeedLabel;
    public final TextView tideTime;
    public final TextView tideTimeLabel;
    public final FrameLayout topInfoWrapper;
    public final TextView year;
    public final ImageView tideHoursSwitch;
    public final ImageView tideStormSwitch;
    public final ImageView tideWarn;
    public long dirtyFlags;

    public TideFragmentBinding(View view) {
        super(1, view, null);
        // The slot count 36 is the highest slot index, 35, plus one. Slots 0 and 1 are the two
        // tagged layouts cleared below, and slot 2 is the include.
        final Object[] mapBindings = DataBindingBase.mapBindings(view, 36, INCLUDES, VIEW_IDS);
        // Each slot number here must match the one given in VIEW_IDS; a mismatch yields the wrong
        // view or a ClassCastException.
        this.angleWrapper = (ConstraintLayout) mapBindings[26];
        this.angleIcon = (ImageView) mapBindings[27];
        this.calendar = (RecyclerView) mapBindings[5];
        this.calendarIcon = (ImageView) mapBindings[6];
        // Slot 2 holds the included layout's binding object rather than a view, as arranged by
        // INCLUDES.
        this.emptyWrapper = (FrameLayoutBinding) mapBindings[2];
        this.highTide = (RecyclerView) mapBindings[35];
        this.line1 = (View) mapBindings[18];
        this.line2 = (View) mapBindings[31];
        this.main = (ConstraintLayout) mapBindings[11];
        this.monthLayer = (Layer) mapBindings[9];
        this.lowTide = (RecyclerView) mapBindings[34];
        this.compass = (CompassView) mapBindings[3];
        this.currentTideLabel = (TextView) mapBindings[23];
        this.currentTideValue = (TextView) mapBindings[22];
        this.month = (TextView) mapBindings[8];
        this.sensorDirection = (TextView) mapBindings[4];
        this.tide = (TideView) mapBindings[17];
        this.tideAngle = (TextView) mapBindings[28];
        this.tideCalendar = (ImageView) mapBindings[13];
        this.tideCustom = (ImageView) mapBindings[16];
        this.tideDatum = (TextView) mapBindings[30];
        this.tideInfos = (TextView) mapBindings[12];
        this.tideSpeed = (TextView) mapBindings[25];
        this.tideSpeedLabel = (TextView) mapBindings[29];
        this.tideTime = (TextView) mapBindings[20];
        this.tideTimeLabel = (TextView) mapBindings[21];
        this.topInfoWrapper = (FrameLayout) mapBindings[19];
        this.year = (TextView) mapBindings[7];
        this.tideHoursSwitch = (ImageView) mapBindings[14];
        this.tideStormSwitch = (ImageView) mapBindings[15];
        this.tideWarn = (ImageView) mapBindings[32];
        // All bits are set first; the synchronized block below replaces this with the single bit
        // 2.
        this.dirtyFlags = -1L;
        if (this.emptyWrapper != null)
            this.emptyWrapper.containingBinding = this;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        ((FrameLayout) mapBindings[1]).setTag(null);
        // The root view is tagged with this binding so it can be found from the view later.
        setRootTag(view);
        synchronized (this) {
            // Bit 2 is this binding's own pending mark, and the child is invalidated next, so both
            // report pending work until the first run.
            dirtyFlags = 0 | 2;
        }
        emptyWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the same lock used by hasPendingBindings and the
            // constructor.
            dirtyFlags = 0L;
        }
        // The included binding runs after this one's flags are cleared.
        emptyWrapper.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, while the child is asked outside it; pending work
            // in either one makes this binding pending.
            if (dirtyFlags != 0)
                return true;
        }
        if (emptyWrapper.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner2) {
        super.setLifecycleOwner(lifecycleOwner2);
        // The owner is passed down so the included layout follows the same lifecycle as this
        // binding.
        emptyWrapper.setLifecycleOwner(lifecycleOwner2);
    }

    static {
        // Uses the same 36 slots as the mapBindings call in the constructor.
        INCLUDES = new IncludedLayouts(36);
        // The include sits under the view in slot 1, the FrameLayout, and its binding is placed in
        // slot 2.
        INCLUDES.setIncludes(1,
                new String[]{"layout_empty_wrapper"},
                new int[]{2},
                new int[]{R.layout.layout_empty_wrapper});
        VIEW_IDS = new SparseIntArray();
        // Each id maps to the slot the constructor reads; for example, the compass id maps to slot
        // 3, which is stored in the compass field.
        VIEW_IDS.put(R.id.compass, 3);
        VIEW_IDS.put(R.id.sensor_direction, 4);
        VIEW_IDS.put(R.id.calendar, 5);
        VIEW_IDS.put(R.id.ic_calendar, 6);
        VIEW_IDS.put(R.id.year, 7);
        VIEW_IDS.put(R.id.month, 8);
        VIEW_IDS.put(R.id.month_layer, 9);
        VIEW_IDS.put(R.id.calendar_barrier, 10);
        VIEW_IDS.put(R.id.main, 11);
        VIEW_IDS.put(R.id.tide_infos, 12);
        VIEW_IDS.put(R.id.tide_calendar, 13);
        VIEW_IDS.put(R.id.tide_hours_switch, 14);
        VIEW_IDS.put(R.id.tide_storm_switch, 15);
        VIEW_IDS.put(R.id.tide_custom, 16);
        VIEW_IDS.put(R.id.tide, 17);
        VIEW_IDS.put(R.id.line_1, 18);
        VIEW_IDS.put(R.id.top_info_wrapper, 19);
        VIEW_IDS.put(R.id.tide_time, 20);
        VIEW_IDS.put(R.id.tide_time_label, 21);
        VIEW_IDS.put(R.id.current_tide_value, 22);
        VIEW_IDS.put(R.id.current_tide_label, 23);
        VIEW_IDS.put(R.id.top_info_wrapper_3, 24);
        VIEW_IDS.put(R.id.tide_speed, 25);
        VIEW_IDS.put(R.id.angle_wrapper, 26);
        VIEW_IDS.put(R.id.ic_angle, 27);
        VIEW_IDS.put(R.id.tide_angle, 28);
        VIEW_IDS.put(R.id.tide_speed_label, 29);
        VIEW_IDS.put(R.id.tide_datum, 30);
        VIEW_IDS.put(R.id.line_2, 31);
        VIEW_IDS.put(R.id.tide_warn, 32);
        VIEW_IDS.put(R.id.peeks, 33);
        VIEW_IDS.put(R.id.low_tide, 34);
        VIEW_IDS.put(R.id.high_tide, 35);
    }
}
