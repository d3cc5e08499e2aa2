/*
 * Formats latitude and longitude values as text, either as one-decimal degrees with a hemisphere
 * letter or as degrees, minutes and seconds. A value of exactly zero is labelled S or W.
 */
package com.brivanex.util.algorithm;

import java.util.Locale;

public class UtilityConversion {
    public static String getLatString(double lat) {
        return String.format(Locale.ENGLISH, "%.1f", Math.abs(lat)) +
                (lat > 0 ? "N" : "S");
    }

    public static String getLngString(double lng) {
        return String.format(Locale.ENGLISH, "%.1f", Math.abs(lng)) +
                (lng > 0 ? "E" : "W");
    }

    public static String formatLatLng(double latLng) {
        final double um = 3600;
        latLng = latLng * um;
        // Scales to seconds and truncates each part: 12.5 gives 45000 seconds, then 12°30′0″.
        // Negative input gives negative parts, which is why getLatLngString passes absolute
        // values.
        return ((int) (latLng / um)) + "°" + ((int) (latLng % um / 60)) + "′" + ((int) (latLng % um % 60)) + "″";
    }

    public static String[] formatLatLngToArray(double latLng) {
        latLng = Math.abs(latLng);
        String[] arrays = {"0", "0", "0"};
        final double um = 3600;
        latLng = latLng * um;
        arrays[0] = ((int) (latLng / um)) + "";
        arrays[1] = ((int) (latLng % um / 60)) + "";
        arrays[2] = ((int) (latLng % um % 60)) + "";
        return arrays;
    }

    public static String getLatLngString(double lat, double lng) {
        return formatLatLng(Math.abs(lng)) +
                (lng > 0 ? "E " : "W ") + "  " +
                formatLatLng(Math.abs(lat)) +
                (lat > 0 ? "N " : "S ");
    }
}
