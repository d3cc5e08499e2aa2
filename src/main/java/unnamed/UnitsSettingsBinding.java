/*
 * Data binding for a layout of six RadioGroups (length, temperature, pressure, speed, distance and
 * coordinate) plus an included toolbar layout, taken from 27 view slots. The toolbar has its own
 * nested binding. After handling its own dirty flag, this binding passes invalidation, execution,
 * pending checks and the lifecycle owner on to that nested binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class UnitsSettingsBinding extends DataBindingBase {

    public final RadioGroup coordinateGroup;

    public final RadioGroup distanceGroup;

    public final RadioGroup lengthGroup;

    public final RadioGroup pressureGroup;

    public final RadioGroup speedGroup;

    public final RadioGroup temperatureGroup;

    /**
     * Nested binding for the included layout_toolbar, which mapBindings places in slot 1.
     */
    public final ToolbarBinding toolbar;

    /**
     * Starts at -1; the constructor and invalidateAll set it to 2, and executeBindings clears it
     * to 0. Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public static final IncludedLayouts ITEM_INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    static {
        // Sized 27 to match the slot count passed to mapBindings.
        ITEM_INCLUDES = new IncludedLayouts(27);
        String[] layoutNames = {"layout_toolbar"};
        IncludedLayouts includes = ITEM_INCLUDES;
        // Declares that the root in slot 0 includes layout_toolbar, whose binding goes in slot 1.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        // Slots 2 to 26 hold the group and button ids, with each group placed just before its
        // buttons; for example, pressure_group takes slot 8 and its buttons take slots 9 to 13.
        VIEW_IDS.put(R.id.length_group, 2);
        VIEW_IDS.put(R.id.length_m, 3);
        VIEW_IDS.put(R.id.length_ft, 4);
        VIEW_IDS.put(R.id.temperature_group, 5);
        VIEW_IDS.put(R.id.temperature_c, 6);
        VIEW_IDS.put(R.id.temperature_f, 7);
        VIEW_IDS.put(R.id.pressure_group, 8);
        VIEW_IDS.put(R.id.pressure_hpa, 9);
        VIEW_IDS.put(R.id.pressure_kpa, 10);
        VIEW_IDS.put(R.id.pressure_mbar, 11);
        VIEW_IDS.put(R.id.pressure_bar, 12);
        VIEW_IDS.put(R.id.pressure_mm_hg, 13);
        VIEW_IDS.put(R.id.speed_group, 14);
        VIEW_IDS.put(R.id.speed_kts, 15);
        VIEW_IDS.put(R.id.speed_ms, 16);
        VIEW_IDS.put(R.id.speed_kmh, 17);
        VIEW_IDS.put(R.id.speed_mph, 18);
        VIEW_IDS.put(R.id.distance_group, 19);
        VIEW_IDS.put(R.id.distance_km, 20);
        VIEW_IDS.put(R.id.distance_mile, 21);
        VIEW_IDS.put(R.id.distance_nm, 22);
        VIEW_IDS.put(R.id.coordinate_group, 23);
        VIEW_IDS.put(R.id.coordinate_dms, 24);
        VIEW_IDS.put(R.id.coordinate_dm, 25);
        VIEW_IDS.put(R.id.coordinate_dd, 26);
    }

    public UnitsSettingsBinding(View root) {
        super(1, root, null);
        // Slot 0 is the root ConstraintLayout, slot 1 the toolbar binding, and slots 2 to 26 the
        // views in VIEW_IDS.
        Object[] bindings = mapBindings(root, 27, ITEM_INCLUDES, VIEW_IDS);
        RadioButton radioButton = (RadioButton) bindings[26];
        RadioButton radioButton2 = (RadioButton) bindings[25];
        RadioButton radioButton3 = (RadioButton) bindings[24];
        RadioGroup radioGroup = (RadioGroup) bindings[23];
        RadioGroup radioGroup2 = (RadioGroup) bindings[19];
        RadioButton radioButton4 = (RadioButton) bindings[20];
        RadioButton radioButton5 = (RadioButton) bindings[21];
        RadioButton radioButton6 = (RadioButton) bindings[22];
        RadioButton radioButton7 = (RadioButton) bindings[4];
        RadioGroup radioGroup3 = (RadioGroup) bindings[2];
        RadioButton radioButton8 = (RadioButton) bindings[3];
        RadioButton radioButton9 = (RadioButton) bindings[12];
        RadioGroup radioGroup4 = (RadioGroup) bindings[8];
        RadioButton radioButton10 = (RadioButton) bindings[9];
        RadioButton radioButton11 = (RadioButton) bindings[10];
        RadioButton radioButton12 = (RadioButton) bindings[11];
        RadioButton radioButton13 = (RadioButton) bindings[13];
        RadioGroup radioGroup5 = (RadioGroup) bindings[14];
        RadioButton radioButton14 = (RadioButton) bindings[17];
        RadioButton radioButton15 = (RadioButton) bindings[15];
        RadioButton radioButton16 = (RadioButton) bindings[18];
        RadioButton radioButton17 = (RadioButton) bindings[16];
        RadioButton radioButton18 = (RadioButton) bindings[6];
        RadioButton radioButton19 = (RadioButton) bindings[7];
        RadioGroup radioGroup6 = (RadioGroup) bindings[5];
        ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[1];
        this.coordinateGroup = radioGroup;
        this.distanceGroup = radioGroup2;
        this.lengthGroup = radioGroup3;
        this.pressureGroup = radioGroup4;
        this.speedGroup = radioGroup5;
        this.temperatureGroup = radioGroup6;
        this.toolbar = toolbarBinding;
        // The flag is reset to -1 here and then replaced by 2 under the lock before the first
        // rebind request.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ToolbarBinding toolbarBinding2 = this.toolbar;
        // Setting containingBinding links the toolbar back to this binding.
        if (toolbarBinding2 != null) {
            toolbarBinding2.containingBinding = this;
        }
        setRootView(root);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The toolbar is marked dirty as well before this binding requests its rebind.
        this.toolbar.markDirty();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // After marking its own flags dirty, this binding also invalidates the toolbar and
        // requests a rebind.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The binding's own flags are cleared under the lock, and the toolbar then runs its
            // pending bindings outside that lock.
            mDirtyFlags = 0L;
        }
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the toolbar is asked, so the toolbar's check never runs
            // while this instance is locked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so both bindings follow it.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
