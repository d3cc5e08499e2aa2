/*
 * Shows a unit-selection screen with one radio group per unit kind: length, temperature, air
 * pressure, speed, distance and coordinate format. Each group has a map from radio-button id to
 * unit value. onCreate reads the current unit from AppSettings, checks the button whose value
 * matches, and then attaches a UnitChangeListener built from the same map plus a number from 0 to
 * 5. The stored button is checked before the listener is set, so this initial selection never
 * reaches the listener.
 */
package com.garneria.tide.ui.activity

import android.os.Bundle
import android.widget.RadioButton
import com.garneria.tide.utils.AirPressureUnit
import com.garneria.tide.utils.DistanceUnit
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.SpeedUnit
import com.garneria.tide.utils.TemperatureUnit
import com.brivanex.R
import unnamed.AppSettings
import unnamed.BaseBindingActivity
import unnamed.UnitChangeListener
import unnamed.UnitsSettingsBinding

@Deprecated("已经有参数设置界面")
class UnitSettingsActivity : BaseBindingActivity<UnitsSettingsBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun layoutId() = R.layout.activity_unit_settings

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)

        binding().toolbar.backButton.setImageResource(R.drawable.ic_back)
        binding().toolbar.titleText.setText(R.string.unit_settings)
        binding().toolbar.backButton.setOnClickListener { finish() }

        // Button ids map to the LengthUnit each one selects. The same map drives both the initial
        // check and the listener, so a new button needs only one entry here.
        val lengthUnitMap = mapOf(
            R.id.length_m to LengthUnit.M,
            R.id.length_ft to LengthUnit.FT
        )

        val currentLengthUnit = AppSettings.getLengthUnit()
        // This is a reverse lookup: it takes the first entry whose value equals the stored unit.
        // If nothing matches, no button is checked and the group starts unselected. The `!!`
        // throws if the id is not found inside this group.
        lengthUnitMap.entries.find { it.value == currentLengthUnit }?.key?.let { defaultId ->
             binding().lengthGroup.findViewById<RadioButton>(defaultId)!!.isChecked = true
        }

        // Each group gets its own number, 0 for length through 5 for coordinates, passed with its
        // map.
        binding().lengthGroup.setOnCheckedChangeListener(UnitChangeListener(lengthUnitMap, 0))

        val temperatureUnitMap = mapOf(
             R.id.temperature_c to TemperatureUnit.C,
             R.id.temperature_f to TemperatureUnit.F
        )

        val currentTempUnit = AppSettings.getTemperatureUnit()
        temperatureUnitMap.entries.find { it.value == currentTempUnit }?.key?.let { defaultId ->
            binding().temperatureGroup.findViewById<RadioButton>(defaultId)!!.isChecked = true
        }

        binding().temperatureGroup.setOnCheckedChangeListener(UnitChangeListener(temperatureUnitMap, 1))

        // Five pressure choices; the group follows the same check-then-listen order as the others.
        val pressureUnitMap = mapOf(
            R.id.pressure_hpa to AirPressureUnit.HPA,
            R.id.pressure_kpa to AirPressureUnit.KPA,
            R.id.pressure_mbar to AirPressureUnit.M_BAR,
            R.id.pressure_bar to AirPressureUnit.BAR,
            R.id.pressure_mm_hg to AirPressureUnit.MM_HG
        )
        val currentPressureUnit = AppSettings.getAirPressureUnit()
        pressureUnitMap.entries.find { it.value == currentPressureUnit }?.key?.let { defaultId ->
            binding().pressureGroup.findViewById<RadioButton>(defaultId)!!.isChecked = true
        }
        // Attached only after the stored unit's button is checked, as in every group.
        binding().pressureGroup.setOnCheckedChangeListener(UnitChangeListener(pressureUnitMap, 2))

        val speedUnitMap = mapOf(
            R.id.speed_kts to SpeedUnit.KTS,
            R.id.speed_ms to SpeedUnit.M_S,
            R.id.speed_kmh to SpeedUnit.KM_H,
            R.id.speed_mph to SpeedUnit.MPH
        )

        val currentSpeedUnit = AppSettings.getSpeedUnit()
        speedUnitMap.entries.find { it.value == currentSpeedUnit }?.key?.let { defaultId ->
            binding().speedGroup.findViewById<RadioButton>(defaultId)!!.isChecked = true
        }
        binding().speedGroup.setOnCheckedChangeListener(UnitChangeListener(speedUnitMap, 3))

        val distanceUnitMap = mapOf(
            R.id.distance_km to DistanceUnit.KM,
            R.id.distance_mile to DistanceUnit.MI,
            R.id.distance_nm to DistanceUnit.NM
        )

        val currentDistanceUnit = AppSettings.getDistanceUnit()
        distanceUnitMap.entries.find { it.value == currentDistanceUnit }?.key?.let { defaultId ->
            binding().distanceGroup.findViewById<RadioButton>(defaultId)!!.isChecked = true
        }

        binding().distanceGroup.setOnCheckedChangeListener(UnitChangeListener(distanceUnitMap, 4))

        // Coordinate formats are plain strings compared with equals against getLatLngUnit(), so a
        // stored value matches only with identical spelling and case.
        val coordinateUnitMap = mapOf(
            R.id.coordinate_dms to "DMS",
            R.id.coordinate_dm to "DM",
            R.id.coordinate_dd to "DD"
        )

        val currentCoordinateUnit = AppSettings.getLatLngUnit()
        coordinateUnitMap.entries.find { it.value == currentCoordinateUnit }?.key?.let { defaultId ->
            binding().coordinateGroup.findViewById<RadioButton>(defaultId)!!.isChecked = true
        }

        // This is the last group, numbered 5.
        binding().coordinateGroup.setOnCheckedChangeListener(UnitChangeListener(coordinateUnitMap, 5))

    }
}
