package com.brivanex.util;

import android.content.Context;

import unnamed.AppContext;

import java.util.regex.Pattern;

/** String helpers of the app: resource strings, emptiness and lenient number parsing. */
public final class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    private StringUtils() {
    }

    private static Context context() {
        return AppContext.get();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    /**
     * The string resource named {@code type_name} ("error_code_200013"), or "" when there is none.
     */
    public static String getAppypeRes(String name, String type) {
        Context context = context();
        int id = context.getResources().getIdentifier(type + "_" + name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** True for null, empty or blank text and for the text "null". */
    public static boolean isStringNull(String str) {
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** The text without spaces, tabs and line breaks (Base64.DEFAULT output wraps lines). */
    public static String replaceBlankMobile(String str) {
        return str == null ? "" : BLANK.matcher(str).replaceAll("");
    }

    /** The first 8 characters of a geohash, the precision places are stored and looked up with. */
    public static String getGeohashCut(String geohash) {
        if (geohash == null) {
            return "";
        }
        return geohash.length() > 8 ? geohash.substring(0, 8) : geohash;
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    /** The number in the text, decimals cut off ("12.7" gives 12), or {@code def} when it has none. */
    public static int toInt(String str, int def) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (Exception e2) {
                return def;
            }
        }
    }

    /** The number in the text, or 0 when it has none. */
    public static Float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /** The number in the text, or 0 when it has none. */
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /** The number in the text, or 0 when it has none. */
    public static long toLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
