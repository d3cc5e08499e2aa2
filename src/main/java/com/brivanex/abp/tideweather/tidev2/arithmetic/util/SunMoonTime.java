package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.GregorianCalendar;

import unnamed.SunMoonCalculator;
import unnamed.SunMoonTimes;
import unnamed.SunTimes;

/**
 * Sun and moon rise and set of one day at one place, in hours after local midnight: the sun from
 * the current version's SunTimes, the moon from its SunMoonCalculator; a moon time is -1 when the
 * moon does not rise or set that day.
 */
public class SunMoonTime {
    private double[] sunRise;
    private double[] sunSet;
    private double moonRise;
    private double moonSet;

    /** The day is the device's local day, whose offset tzHours the callers pass (Utility.getTimeZoneD). */
    public static SunMoonTime getSunMoonTime(double lng, double lat, int year, int month, int day, double tzHours) {
        SunMoonTime time = new SunMoonTime();
        SunTimes sun = SunTimes.calculate(lng, lat, year, month, day);
        time.sunRise = sun.sunriseHours;
        time.sunSet = sun.sunsetHours;
        SunMoonTimes moon = SunMoonCalculator.calculate(new double[]{lat, lng},
                new GregorianCalendar(year, month - 1, day).getTime()).getTimes();
        long midnight = moon.getRange().getFirst();
        time.moonRise = moon.getMoonrise() == null ? -1 : (moon.getMoonrise() - midnight) / 3_600_000.0;
        time.moonSet = moon.getMoonset() == null ? -1 : (moon.getMoonset() - midnight) / 3_600_000.0;
        return time;
    }

    public double[] getSunRise() {
        return sunRise;
    }

    public double[] getSunSet() {
        return sunSet;
    }

    public double getMoonRise() {
        return moonRise;
    }

    public double getMoonSet() {
        return moonSet;
    }
}
