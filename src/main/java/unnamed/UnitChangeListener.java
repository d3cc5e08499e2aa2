/*
 * Radio group listener whose behavior unitIndex selects. For values 0 through 5, target is a map
 * from checked button id to a unit choice: a hit stores the choice under a fixed settings key and
 * posts a UnitChangeEvent naming that key on the default EventBus, while a miss does nothing. Any
 * other value treats target as a Presenter, switches its view pager and dims the confirm button
 * when the sea tab is picked but unavailable.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.DistanceUnit;
import com.garneria.tide.utils.LengthUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import java.util.Map;

import kotlin.collections.SetsKt;

public final class UnitChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 is length, 1 temperature, 2 air pressure, 3 speed, 4 distance, 5 the LatLngUnit string;
     * any other value selects the tab handler.
     */
    public final int unitIndex;

    public final Object target;

    public UnitChangeListener(Object map, int index) {
        this.unitIndex = index;
        this.target = map;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.unitIndex) {
            case 0:
                Map mapInitUnitDialog = (Map) this.target;
                // The lookup key is the boxed checked id, and ids missing from the map give null.
                LengthUnit lengthUnit = (LengthUnit) mapInitUnitDialog.get(Integer.valueOf(checkedId));
                if (lengthUnit != null) {
                    // Stores the enum constant's name(), so renaming a constant changes the saved
                    // value.
                    AppSettings.putString("LengthUnit", lengthUnit.name());
                    // The event carries a one-element set naming the changed key, so subscribers
                    // can tell which unit changed.
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf("LengthUnit")));
                    return;
                }
                return;
            case 1:
                Map mapInitUnitDialog2 = (Map) this.target;
                TemperatureUnit temperatureUnit = (TemperatureUnit) mapInitUnitDialog2.get(Integer.valueOf(checkedId));
                if (temperatureUnit != null) {
                    AppSettings.putString("TemperatureUnit", temperatureUnit.name());
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf("TemperatureUnit")));
                    return;
                }
                return;
            case 2:
                Map mapInitUnitDialog3 = (Map) this.target;
                AirPressureUnit airPressureUnit = (AirPressureUnit) mapInitUnitDialog3.get(Integer.valueOf(checkedId));
                if (airPressureUnit != null) {
                    AppSettings.putString("AirPressureUnit", airPressureUnit.name());
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf("AirPressureUnit")));
                    return;
                }
                return;
            case 3:
                Map mapInitUnitDialog4 = (Map) this.target;
                SpeedUnit speedUnit = (SpeedUnit) mapInitUnitDialog4.get(Integer.valueOf(checkedId));
                if (speedUnit != null) {
                    AppSettings.putString("SpeedUnit", speedUnit.name());
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf("SpeedUnit")));
                    return;
                }
                return;
            case 4:
                Map mapInitUnitDialog5 = (Map) this.target;
                DistanceUnit distanceUnit = (DistanceUnit) mapInitUnitDialog5.get(Integer.valueOf(checkedId));
                if (distanceUnit != null) {
                    AppSettings.putString("DistanceUnit", distanceUnit.name());
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf("DistanceUnit")));
                    return;
                }
                return;
            case 5:
                Map mapInitUnitDialog6 = (Map) this.target;
                // This map holds plain strings, which are stored as they are rather than as an
                // enum name.
                String str = (String) mapInitUnitDialog6.get(Integer.valueOf(checkedId));
                if (str != null) {
                    AppSettings.putString("LatLngUnit", str);
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf("LatLngUnit")));
                    return;
                }
                return;
            default:
                Presenter presenter = (Presenter) this.target;
                // Alpha is 0.5 only when the sea tab is checked and seaTabAvailable is false, and
                // 1.0 otherwise.
                float f = (presenter.seaTabAvailable || checkedId != R.id.tab_sea) ? 1.0f : 0.5f;
                presenter.getBinding().confirm.setAlpha(f);
                // The sea tab shows page 0. Any other checked id, including -1 when the group is
                // cleared, shows page 1.
                int page = checkedId == R.id.tab_sea ? 0 : 1;
                ViewPager2 viewPager2 = presenter.getBinding().viewPager;
                viewPager2.setCurrentItem(page);
                return;
        }
    }
}
