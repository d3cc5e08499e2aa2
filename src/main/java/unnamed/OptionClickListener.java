/*
 * Click handler for the parameter settings screen. selectionType chooses which setting a click
 * changes. Each branch scans the options map for the entry whose view id matches the clicked view.
 * On a match it saves the choice, updates the activity, and posts an EventBus event so that other
 * screens can react. If no entry matches, nothing changes.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import com.garneria.tide.ui.activity.ParameterSettingsActivity;
import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.DistanceUnit;
import com.garneria.tide.utils.LengthUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TemperatureUnit;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.collections.SetsKt;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * 0 is speed, 1 distance, 2 weather model, 3 air pressure, 4 lat/lng format, 5 length and 6
     * temperature. Any other value selects the tide speed type.
     */
    public final int selectionType;

    /**
     * Maps each option to the view id of its clickable view. The key is a unit enum, a String or
     * an Integer depending on selectionType, and the wrong key type for the case throws
     * ClassCastException.
     */
    public final Map options;

    public final ParameterSettingsActivity activity;


    public OptionClickListener(Map options, ParameterSettingsActivity activity, int selectionType) {
        this.selectionType = selectionType;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case looks up the option whose view id matches the clicked view
        switch (this.selectionType) {
            case 0: {
                SpeedUnit speedUnit = null;
                // Linear search for the first entry whose value equals the clicked view's id. If
                // several entries share an id, the map's iteration order decides which one wins.
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    SpeedUnit key = (SpeedUnit) entry.getKey();
                    if (((Number) entry.getValue()).intValue() != view.getId()) {
                        key = null;
                    }
                    if (key != null) {
                        speedUnit = key;
                        break;
                    }
                }
                if (speedUnit != null) {
                    // Stores the enum constant's name, so renaming a constant changes the stored
                    // value.
                    AppSettings.putString("SpeedUnit", speedUnit.name());
                    ((ActivityParameterSettingsBinding) this.activity.getBinding()).speedUnitText.setText(speedUnit.unit(this.activity));
                    // The event names only the changed key, so subscribers can tell which unit
                    // changed.
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf(new String[]{"SpeedUnit"})));
                }
                return;
            }
            case 1: {
                DistanceUnit distanceUnit = null;
                // Same lookup as the speed case, applied to distance units.
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    DistanceUnit key = (DistanceUnit) entry.getKey();
                    if (((Number) entry.getValue()).intValue() != view.getId()) {
                        key = null;
                    }
                    if (key != null) {
                        distanceUnit = key;
                        break;
                    }
                }
                if (distanceUnit != null) {
                    // Same persistence as the speed case, under the DistanceUnit key.
                    AppSettings.putString("DistanceUnit", distanceUnit.name());
                    ((ActivityParameterSettingsBinding) this.activity.getBinding()).distanceUnitText.setText(distanceUnit.unit(this.activity));
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf(new String[]{"DistanceUnit"})));
                }
                return;
            }
            case 2: {
                Integer num2 = null;
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    // The model number is boxed back into an Integer so that null can stand for no
                    // match.
                    int key = ((Number) entry.getKey()).intValue();
                    int id = ((Number) entry.getValue()).intValue();
                    Integer candidate = key;
                    if (id != view.getId()) {
                        candidate = null;
                    }
                    if (candidate != null) {
                        num2 = candidate;
                        break;
                    }
                }
                if (num2 != null) {
                    int intValue2 = num2;
                    // commit writes synchronously, so the new model is stored before the activity,
                    // the widgets and the event subscribers act on it.
                    AppPreferences.getPreferences().edit().putInt("weather_model", intValue2).commit();
                    this.activity.showWeatherModel(num2);
                    // Refreshes every home-screen widget so they pick up the new model.
                    WidgetHelper.updateAllWidgets(this.activity);
                    EventBus.getDefault().post(new WeatherModeEvent(num2));
                }
                return;
            }
            case 3: {
                AirPressureUnit airPressureUnit = null;
                // Same lookup, applied to air pressure units.
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    AirPressureUnit key = (AirPressureUnit) entry.getKey();
                    if (((Number) entry.getValue()).intValue() != view.getId()) {
                        key = null;
                    }
                    if (key != null) {
                        airPressureUnit = key;
                        break;
                    }
                }
                if (airPressureUnit != null) {
                    AppSettings.putString("AirPressureUnit", airPressureUnit.name());
                    ((ActivityParameterSettingsBinding) this.activity.getBinding()).airPressureUnitText.setText(airPressureUnit.unit(this.activity));
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf(new String[]{"AirPressureUnit"})));
                }
                return;
            }
            case 4: {
                String str = null;
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    // This option uses plain String keys rather than an enum.
                    String key = (String) entry.getKey();
                    if (((Number) entry.getValue()).intValue() != view.getId()) {
                        key = null;
                    }
                    if (key != null) {
                        str = key;
                        break;
                    }
                }
                if (str != null) {
                    // Stores the string key itself and shows it unchanged as the label, since
                    // there is no unit text to look up.
                    AppSettings.putString("LatLngUnit", str);
                    ((ActivityParameterSettingsBinding) this.activity.getBinding()).latLngUnitText.setText(str);
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf(new String[]{"LatLngUnit"})));
                }
                return;
            }
            case 5: {
                LengthUnit lengthUnit = null;
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    // Same lookup, applied to length units.
                    LengthUnit key = (LengthUnit) entry.getKey();
                    if (((Number) entry.getValue()).intValue() != view.getId()) {
                        key = null;
                    }
                    if (key != null) {
                        lengthUnit = key;
                        break;
                    }
                }
                if (lengthUnit != null) {
                    AppSettings.putString("LengthUnit", lengthUnit.name());
                    ((ActivityParameterSettingsBinding) this.activity.getBinding()).lengthUnitText.setText(lengthUnit.unit(this.activity));
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf(new String[]{"LengthUnit"})));
                }
                return;
            }
            case 6: {
                TemperatureUnit temperatureUnit = null;
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    // Same lookup, applied to temperature units.
                    TemperatureUnit key = (TemperatureUnit) entry.getKey();
                    if (((Number) entry.getValue()).intValue() != view.getId()) {
                        key = null;
                    }
                    if (key != null) {
                        temperatureUnit = key;
                        break;
                    }
                }
                if (temperatureUnit != null) {
                    AppSettings.putString("TemperatureUnit", temperatureUnit.name());
                    ((ActivityParameterSettingsBinding) this.activity.getBinding()).temperatureUnitText.setText(temperatureUnit.unit(this.activity));
                    EventBus.getDefault().post(new UnitChangeEvent(SetsKt.hashSetOf(new String[]{"TemperatureUnit"})));
                }
                return;
            }
            default: {
                Integer num = null;
                for (Map.Entry entry : (Set<Map.Entry>) this.options.entrySet()) {
                    // Any selectionType outside 0 to 6 lands here and treats the keys as tide
                    // speed type numbers.
                    int key = ((Number) entry.getKey()).intValue();
                    int id = ((Number) entry.getValue()).intValue();
                    Integer candidate = key;
                    if (id != view.getId()) {
                        candidate = null;
                    }
                    if (candidate != null) {
                        num = candidate;
                        break;
                    }
                }
                if (num != null) {
                    int intValue = num;
                    // Committed synchronously before the activity is updated and the
                    // TideSpeedEvent is posted.
                    AppPreferences.getPreferences().edit().putInt("tide_speed_type", intValue).commit();
                    this.activity.showTideSpeedType(num);
                    EventBus.getDefault().post(new TideSpeedEvent(num));
                }
                return;
            }
        }
    }

}
