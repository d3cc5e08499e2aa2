/*
 * Binds the parameter settings page: nine setting rows, each a layout with a text beside it, and
 * an included toolbar that has a binding of its own. The page keeps one dirty flag for itself.
 * Each step also reaches the toolbar. Construction dirties both. executeBindings clears the page's
 * flag and then runs the toolbar's pending bindings. hasPendingBindings falls back to the
 * toolbar's answer, and a lifecycle owner set on the page is passed on to the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivanex.R;

public final class ActivityParameterSettingsBinding extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ToolbarBinding toolbar;
    public final LinearLayout weatherModelLayout;
    public final TextView weatherModelText;
    public final LinearLayout tideSpeedTypeLayout;
    public final TextView tideSpeedTypeText;
    public final LinearLayout datumLayout;
    public final TextView datumText;
    public final LinearLayout lengthUnitLayout;
    public final TextView lengthUnitText;
    public final LinearLayout temperatureUnitLayout;
    public final TextView temperatureUnitText;
    public final LinearLayout speedUnitLayout;
    public final TextView speedUnitText;
    public final LinearLayout distanceUnitLayout;
    public final TextView distanceUnitText;
    public final LinearLayout latLngUnitLayout;
    public final TextView latLngUnitText;
    public final LinearLayout airPressureUnitLayout;
    public final TextView airPressureUnitText;
    public long dirtyFlags = -1L;

    static {
        // 20 slots: the root at 0, the included toolbar's binding at 1, and the eighteen row views
        // at 2 to 19. The include entry puts a binding of layout_toolbar in slot 1, and the
        // constructor casts that slot to ToolbarBinding.
        includes = new IncludedLayouts(20);
        includes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.layout_toolbar });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.weather_model_layout, 2);
        viewsWithIds.put(R.id.weather_model_text, 3);
        viewsWithIds.put(R.id.tide_speed_type_layout, 4);
        viewsWithIds.put(R.id.tide_speed_type_text, 5);
        viewsWithIds.put(R.id.datum_layout, 6);
        viewsWithIds.put(R.id.datum_text, 7);
        viewsWithIds.put(R.id.length_unit_layout, 8);
        viewsWithIds.put(R.id.length_unit_text, 9);
        viewsWithIds.put(R.id.temperature_unit_layout, 10);
        viewsWithIds.put(R.id.temperature_unit_text, 11);
        viewsWithIds.put(R.id.speed_unit_layout, 12);
        viewsWithIds.put(R.id.speed_unit_text, 13);
        viewsWithIds.put(R.id.distance_unit_layout, 14);
        viewsWithIds.put(R.id.distance_unit_text, 15);
        viewsWithIds.put(R.id.lat_lng_unit_layout, 16);
        viewsWithIds.put(R.id.lat_lng_unit_text, 17);
        viewsWithIds.put(R.id.air_pressure_unit_layout, 18);
        viewsWithIds.put(R.id.air_pressure_unit_text, 19);
    }

    public ActivityParameterSettingsBinding(View root) {
        this(root, mapBindings(root, 20, includes, viewsWithIds));
    }

    private ActivityParameterSettingsBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.toolbar = (ToolbarBinding) bindings[1];
        this.weatherModelLayout = (LinearLayout) bindings[2];
        this.weatherModelText = (TextView) bindings[3];
        this.tideSpeedTypeLayout = (LinearLayout) bindings[4];
        this.tideSpeedTypeText = (TextView) bindings[5];
        this.datumLayout = (LinearLayout) bindings[6];
        this.datumText = (TextView) bindings[7];
        this.lengthUnitLayout = (LinearLayout) bindings[8];
        this.lengthUnitText = (TextView) bindings[9];
        this.temperatureUnitLayout = (LinearLayout) bindings[10];
        this.temperatureUnitText = (TextView) bindings[11];
        this.speedUnitLayout = (LinearLayout) bindings[12];
        this.speedUnitText = (TextView) bindings[13];
        this.distanceUnitLayout = (LinearLayout) bindings[14];
        this.distanceUnitText = (TextView) bindings[15];
        this.latLngUnitLayout = (LinearLayout) bindings[16];
        this.latLngUnitText = (TextView) bindings[17];
        this.airPressureUnitLayout = (LinearLayout) bindings[18];
        this.airPressureUnitText = (TextView) bindings[19];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this page as the toolbar's containing binding before the page is tagged and a
        // rebind is requested.
        toolbar.containingBinding = this;
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Dirties the toolbar too, so the first pass reaches it: that pass runs the toolbar's
        // pending bindings from executeBindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The page's own flag is cleared first, then the toolbar's pending work runs in the same
        // pass, so one pass brings the page and its toolbar up to date.
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // With its own flag at 0, the page still reports pending work while the toolbar has any.
        // For example, page flag 0 with a dirty toolbar gives true.
        return toolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the same owner to the included toolbar, whose binding would otherwise not receive
        // it from the page.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }
}
