/*
 * Handles clicks on the parameter settings screen, with one listener per action code. Action 0
 * goes back; each other code inflates a popup layout, reads the stored setting (a unit enum, a
 * preference int or a coordinate format string), and looks it up in a map from setting value to
 * option view id. It marks that option view as selected, then passes the binding, the clicked view
 * and an OptionClickListener built on the same map to the activity's showPopupMenu. Codes outside
 * 0 to 7 fall through to the coordinate popup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.garneria.tide.ui.activity.ParameterSettingsActivity;
import com.garneria.tide.utils.AirPressureUnit;
import com.garneria.tide.utils.DistanceUnit;
import com.garneria.tide.utils.LengthUnit;
import com.garneria.tide.utils.SpeedUnit;
import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds no state beyond its two final fields, so one instance serves repeated clicks; every click
 * inflates a fresh binding and builds a fresh map.
 */
public final class ParameterPopupClickListener implements View.OnClickListener {
    /**
     * The screen that every branch calls into, for its layout inflater, its back handling or its
     * popup display.
     */
    public final ParameterSettingsActivity activity;
    /**
     * Picks the branch in onClick: 0 to 7 have their own cases, and any other value, negative ones
     * included, opens the coordinate popup.
     */
    public final int action;

    /**
     * Stores both arguments without checks; a null activity fails only when onClick first calls a
     * method on it.
     */
    public ParameterPopupClickListener(ParameterSettingsActivity parameterSettingsActivity, int action) {
        this.action = action;
        this.activity = parameterSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Used as the view id when the current setting has no entry in the map; findViewById
        // answers View.NO_ID with null, so no option gets marked.
        int selectedId = View.NO_ID;
        ParameterSettingsActivity parameterSettingsActivity = this.activity;
        // Each action opens a popup with the current setting's option marked as selected
        switch (this.action) {
            case 0:
                // Action 0 opens no popup, and the clicked view goes unused.
                parameterSettingsActivity.onBackClick();
                return;
            case 1:
                LayoutInflater layoutInflater = parameterSettingsActivity.getLayoutInflater();
                ContentLinearBindingBase baseBinding = (ContentLinearBindingBase) BindingInflater.inflate(layoutInflater, R.layout.popup_parameter_air_pressure, null, false);
                // The result of getClass() is discarded; the call throws NullPointerException here
                // if the inflate call returned null, before the container field is read.
                baseBinding.getClass();
                AirPressureUnit airPressureUnit = AppSettings.getAirPressureUnit();
                // Five pressure units map to their option ids; for example, if the stored unit is
                // KPA, the lookup gives R.id.pressure_kpa and that view is marked.
                Map mapOf = MapsKt.mapOf(new Pair(AirPressureUnit.HPA, Integer.valueOf(R.id.pressure_hpa)), new Pair(AirPressureUnit.KPA, Integer.valueOf(R.id.pressure_kpa)), new Pair(AirPressureUnit.M_BAR, Integer.valueOf(R.id.pressure_mbar)), new Pair(AirPressureUnit.BAR, Integer.valueOf(R.id.pressure_bar)), new Pair(AirPressureUnit.MM_HG, Integer.valueOf(R.id.pressure_mm_hg)));
                // get returns null for a key that is absent, which the null check turns into
                // leaving selectedId at View.NO_ID.
                Integer num = (Integer) mapOf.get(airPressureUnit);
                if (num != null) {
                    selectedId = num.intValue();
                }
                // Searches only inside the popup's container, so views elsewhere in the activity
                // are never marked.
                View findViewById = baseBinding.container.findViewById(selectedId);
                if (findViewById != null) {
                    findViewById.setSelected(true);
                }
                // The option listener gets the same map that chose the marked view, plus an int
                // tag; these tags do not equal the action codes (action 1 passes 3, action 6
                // passes 0), so a new case must choose its tag deliberately.
                parameterSettingsActivity.showPopupMenu(baseBinding, view, new OptionClickListener(mapOf, parameterSettingsActivity, 3));
                return;
            case 2:
                LayoutInflater layoutInflater2 = parameterSettingsActivity.getLayoutInflater();
                WeatherModelBinding weatherModelBinding = (WeatherModelBinding) BindingInflater.inflate(layoutInflater2, R.layout.popup_parameter_weather_model, null, false);
                weatherModelBinding.getClass();
                // Reads with a default of 0, so gfs25 is marked when the key is unset; a stored
                // value such as 5 misses both keys and marks nothing.
                int weatherModel = AppPreferences.prefs().getInt("weather_model", 0);
                Map mapOf2 = MapsKt.mapOf(new Pair(Integer.valueOf(0), Integer.valueOf(R.id.gfs25)), new Pair(Integer.valueOf(1), Integer.valueOf(R.id.ecm_wf9)));
                // The int is boxed to an Integer for the lookup and matches the Integer keys by
                // value, not by identity.
                Integer num2 = (Integer) mapOf2.get(weatherModel);
                if (num2 != null) {
                    selectedId = num2.intValue();
                }
                View findViewById2 = weatherModelBinding.container.findViewById(selectedId);
                if (findViewById2 != null) {
                    findViewById2.setSelected(true);
                }
                parameterSettingsActivity.showPopupMenu(weatherModelBinding, view, new OptionClickListener(mapOf2, parameterSettingsActivity, 2));
                return;
            case 3:
                LayoutInflater layoutInflater3 = parameterSettingsActivity.getLayoutInflater();
                PanelLinearBindingBase panelLinearBindingBase = (PanelLinearBindingBase) BindingInflater.inflate(layoutInflater3, R.layout.popup_parameter_tide_speed, null, false);
                panelLinearBindingBase.getClass();
                Pair dateRange = DatePickerUtil.dateRange;
                // Defaults to 2, so fluctuation is marked when the key is unset; a stored 1 marks
                // tide, and any other value marks nothing.
                int tideSpeedType = AppPreferences.prefs().getInt("tide_speed_type", 2);
                Map mapOf3 = MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(R.id.tide)), new Pair(Integer.valueOf(2), Integer.valueOf(R.id.fluctuation)));
                Integer num3 = (Integer) mapOf3.get(tideSpeedType);
                if (num3 != null) {
                    selectedId = num3.intValue();
                }
                View findViewById3 = panelLinearBindingBase.container.findViewById(selectedId);
                if (findViewById3 != null) {
                    findViewById3.setSelected(true);
                }
                // Passes tag 7 and the tide map, whose keys are 1 and 2, not 0 and 1 as in the
                // weather model map.
                parameterSettingsActivity.showPopupMenu(panelLinearBindingBase, view, new OptionClickListener(mapOf3, parameterSettingsActivity, 7));
                return;
            case 4:
                LayoutInflater layoutInflater4 = parameterSettingsActivity.getLayoutInflater();
                LengthBinding lengthBinding = (LengthBinding) BindingInflater.inflate(layoutInflater4, R.layout.popup_parameter_length, null, false);
                lengthBinding.getClass();
                LengthUnit lengthUnit = AppSettings.getLengthUnit();
                // Only M and FT have ids; any other LengthUnit constant would leave nothing
                // marked.
                Map mapOf4 = MapsKt.mapOf(new Pair(LengthUnit.M, Integer.valueOf(R.id.length_m)), new Pair(LengthUnit.FT, Integer.valueOf(R.id.length_ft)));
                Integer num4 = (Integer) mapOf4.get(lengthUnit);
                if (num4 != null) {
                    selectedId = num4.intValue();
                }
                View findViewById4 = lengthBinding.container.findViewById(selectedId);
                if (findViewById4 != null) {
                    findViewById4.setSelected(true);
                }
                // Passes tag 5 for the length popup.
                parameterSettingsActivity.showPopupMenu(lengthBinding, view, new OptionClickListener(mapOf4, parameterSettingsActivity, 5));
                return;
            case 5:
                LayoutInflater layoutInflater5 = parameterSettingsActivity.getLayoutInflater();
                TemperatureBinding temperatureBinding = (TemperatureBinding) BindingInflater.inflate(layoutInflater5, R.layout.popup_parameter_temperature, null, false);
                temperatureBinding.getClass();
                TemperatureUnit temperatureUnit = AppSettings.getTemperatureUnit();
                // C and F map to their option ids, so the current temperature unit is marked
                // whenever it is one of these two.
                Map mapOf5 = MapsKt.mapOf(new Pair(TemperatureUnit.C, Integer.valueOf(R.id.temperature_c)), new Pair(TemperatureUnit.F, Integer.valueOf(R.id.temperature_f)));
                Integer num5 = (Integer) mapOf5.get(temperatureUnit);
                if (num5 != null) {
                    selectedId = num5.intValue();
                }
                View findViewById5 = temperatureBinding.container.findViewById(selectedId);
                if (findViewById5 != null) {
                    findViewById5.setSelected(true);
                }
                // Passes tag 6 for the temperature popup.
                parameterSettingsActivity.showPopupMenu(temperatureBinding, view, new OptionClickListener(mapOf5, parameterSettingsActivity, 6));
                return;
            case 6:
                LayoutInflater layoutInflater6 = parameterSettingsActivity.getLayoutInflater();
                AbstractLinearBinding abstractLinearBinding = (AbstractLinearBinding) BindingInflater.inflate(layoutInflater6, R.layout.popup_parameter_speed, null, false);
                abstractLinearBinding.getClass();
                SpeedUnit speedUnit = AppSettings.getSpeedUnit();
                // Four speed units map to option ids; the enum key is matched by equals, which for
                // enum constants means the same constant.
                Map mapOf6 = MapsKt.mapOf(new Pair(SpeedUnit.KTS, Integer.valueOf(R.id.speed_kts)), new Pair(SpeedUnit.M_S, Integer.valueOf(R.id.speed_ms)), new Pair(SpeedUnit.KM_H, Integer.valueOf(R.id.speed_kmh)), new Pair(SpeedUnit.MPH, Integer.valueOf(R.id.speed_mph)));
                Integer num6 = (Integer) mapOf6.get(speedUnit);
                if (num6 != null) {
                    selectedId = num6.intValue();
                }
                View findViewById6 = abstractLinearBinding.container.findViewById(selectedId);
                if (findViewById6 != null) {
                    findViewById6.setSelected(true);
                }
                // Passes tag 0 for the speed popup.
                parameterSettingsActivity.showPopupMenu(abstractLinearBinding, view, new OptionClickListener(mapOf6, parameterSettingsActivity, 0));
                return;
            case 7:
                LayoutInflater layoutInflater7 = parameterSettingsActivity.getLayoutInflater();
                DistanceBinding distanceBinding = (DistanceBinding) BindingInflater.inflate(layoutInflater7, R.layout.popup_parameter_distance, null, false);
                distanceBinding.getClass();
                DistanceUnit distanceUnit = AppSettings.getDistanceUnit();
                // KM, MI and NM each map to one option id.
                Map mapOf7 = MapsKt.mapOf(new Pair(DistanceUnit.KM, Integer.valueOf(R.id.distance_km)), new Pair(DistanceUnit.MI, Integer.valueOf(R.id.distance_mi)), new Pair(DistanceUnit.NM, Integer.valueOf(R.id.distance_nm)));
                Integer num7 = (Integer) mapOf7.get(distanceUnit);
                if (num7 != null) {
                    selectedId = num7.intValue();
                }
                View findViewById7 = distanceBinding.container.findViewById(selectedId);
                if (findViewById7 != null) {
                    findViewById7.setSelected(true);
                }
                // Passes tag 1 for the distance popup.
                parameterSettingsActivity.showPopupMenu(distanceBinding, view, new OptionClickListener(mapOf7, parameterSettingsActivity, 1));
                return;
            // Reached for action 8 and for any code not handled above, so an unexpected action
            // code still shows the coordinate popup instead of doing nothing.
            default:
                LayoutInflater layoutInflater8 = parameterSettingsActivity.getLayoutInflater();
                CoordinateBinding coordinateBinding = (CoordinateBinding) BindingInflater.inflate(layoutInflater8, R.layout.popup_parameter_coordinate, null, false);
                coordinateBinding.getClass();
                String latLngUnit = AppSettings.getLatLngUnit();
                // Keys are plain strings compared with equals, so a stored "dms" in lower case, or
                // any text other than exactly DMS, DM or DD, matches no key and marks nothing.
                Map mapOf8 = MapsKt.mapOf(new Pair("DMS", Integer.valueOf(R.id.coordinate_dms)), new Pair("DM", Integer.valueOf(R.id.coordinate_dm)), new Pair("DD", Integer.valueOf(R.id.coordinate_dd)));
                Integer num8 = (Integer) mapOf8.get(latLngUnit);
                if (num8 != null) {
                    selectedId = num8.intValue();
                }
                View findViewById8 = coordinateBinding.container.findViewById(selectedId);
                if (findViewById8 != null) {
                    findViewById8.setSelected(true);
                }
                // Passes tag 4 for the coordinate popup, with the string-keyed map.
                parameterSettingsActivity.showPopupMenu(coordinateBinding, view, new OptionClickListener(mapOf8, parameterSettingsActivity, 4));
                return;
        }
    }
}
