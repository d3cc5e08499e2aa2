package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/**
 * The moon's age (days since the last new moon) of a day, at local noon of a place whose clock is
 * tzHours from UTC, and the name of the moon-age image showing it: the whole days of the age,
 * "0" (new moon) to "29" (moonage/ and moonage_mini/ assets).
 */
public class MoonAge {
    /** The mean synodic month, days. */
    private static final double SYNODIC_MONTH = 29.530588853;
    /** The Julian day of the new moon of 2000-01-06 18:14 UTC. */
    private static final double NEW_MOON_JD = 2451550.26;

    public static double getMoonAge(int year, int month, int day, double tzHours) {
        double jd = julianDay(year, month, day) + (12 - tzHours) / 24.0;
        double age = (jd - NEW_MOON_JD) % SYNODIC_MONTH;
        return age < 0 ? age + SYNODIC_MONTH : age;
    }

    public static String getMoonImg(int year, int month, int day, double tzHours) {
        return String.valueOf(Math.min(29, (int) getMoonAge(year, month, day, tzHours)));
    }

    /** The Julian day at 0h UTC of a Gregorian date. */
    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }
}
