/*
 * Checks each display unit's unitValue against hand-worked values, with tolerances where a factor
 * is rounded. For example, 2 m at about 3.281 ft per metre gives 6.562 ft, 293.15 K is 20 °C or 68
 * °F, and 10 000 m is 10 km, about 5.4 nautical miles or 6.214 miles.
 */
package com.garneria.tide.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The display units convert the forecast's base values (m, m/s, hPa, K, metres of distance). */
public class UnitConversionTest {

    @Test
    public void convertsFromBaseUnits() {
        assertEquals(6.562, LengthUnit.FT.unitValue(2.0), 0.001);
        assertEquals(1.5, LengthUnit.M.unitValue(1.5), 0.0);
        assertEquals(36.0, SpeedUnit.KM_H.unitValue(10.0), 1e-9);
        assertEquals(19.438, SpeedUnit.KTS.unitValue(10.0), 0.001);
        assertEquals(22.369, SpeedUnit.MPH.unitValue(10.0), 0.001);
        assertEquals(68.0, TemperatureUnit.F.unitValue(293.15), 1e-9);
        assertEquals(20.0, TemperatureUnit.C.unitValue(293.15), 1e-9);
        // 1013 hPa is 101.3 kPa and 1.013 bar. In millimetres of mercury it is about 759.81 at
        // 0.75006 mmHg per hPa.
        assertEquals(101.3, AirPressureUnit.KPA.unitValue(1013.0), 1e-9);
        assertEquals(759.81, AirPressureUnit.MM_HG.unitValue(1013.0), 0.01);
        assertEquals(1.013, AirPressureUnit.BAR.unitValue(1013.0), 1e-9);
        assertEquals(5.4, DistanceUnit.NM.unitValue(10000.0), 0.001);
        assertEquals(6.214, DistanceUnit.MI.unitValue(10000.0), 0.001);
        assertEquals(10.0, DistanceUnit.KM.unitValue(10000.0), 1e-9);
    }
}
