package com.brivanex.util;

import java.util.regex.Pattern;

/**
 * String helpers of the older version: emptiness, lenient number parsing, the app's strings by
 * id or by name, e-mail check and the geohash length kept in the local tables.
 */
public class StringUtils {

    /** Geohash length stored with fishing spots and used to name their weather cache files. */
    private static final int GEOHASH_CUT_LENGTH = 8;

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** True for null, blank text and the text "null". */
    public static boolean isStringNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** The app's string of this id. */
    public static String getString(int resId) {
        return Global.CONTEXT.getString(resId);
    }

    /** The app's resource of this name and type, as text; "" when there is none. */
    public static String getAppypeRes(String name, String type) {
        int id = Global.CONTEXT.getResources().getIdentifier(name, type, Global.CONTEXT.getPackageName());
        if (id == 0) {
            return "";
        }
        return Global.CONTEXT.getResources().getText(id).toString();
    }

    public static int toInt(Object obj) {
        return toInt(obj, 0);
    }

    /** The value as an int; defValue when it is no number. */
    public static int toInt(Object obj, int defValue) {
        if (obj == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(obj.toString().trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** The value as a long; 0 when it is no number. */
    public static long toLong(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            return Long.parseLong(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value as a float; 0 when it is no number. */
    public static float toFloat(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            return Float.parseFloat(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value as a double; 0 when it is no number. */
    public static double toDouble(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            return Double.parseDouble(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isEmail(String email) {
        return !isStringNull(email) && EMAIL.matcher(email.trim()).matches();
    }

    /** The text without spaces, tabs and line breaks (Base64 output wraps lines). */
    public static String replaceBlankMobile(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** The geohash cut to the length the local tables store; a shorter one stays whole. */
    public static String getGeohashCut(String geohash) {
        if (geohash == null || geohash.length() <= GEOHASH_CUT_LENGTH) {
            return geohash;
        }
        return geohash.substring(0, GEOHASH_CUT_LENGTH);
    }
}
