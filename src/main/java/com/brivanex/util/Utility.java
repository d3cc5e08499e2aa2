package com.brivanex.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brivanex.util.system.SystemTool;

import java.util.Locale;

/**
 * Helpers shared by the older version's screens.
 */
public class Utility {

    /**
     * The device's language in lower case: "zh_cn" or "zh_tw" for Chinese (simplified,
     * traditional), else the language code alone ("ja", "en"...).
     */
    public static String getLanguageEnv() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage().toLowerCase(Locale.ROOT);
        if ("zh".equals(language)) {
            String script = l.getScript();
            String country = l.getCountry().toUpperCase(Locale.ROOT);
            boolean traditional = "Hant".equals(script)
                    || (script.isEmpty() && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)));
            return traditional ? "zh_tw" : "zh_cn";
        }
        return language;
    }

    /** The device's time zone offset in hours (SystemTool's). */
    public static float getTimeZoneD() {
        return SystemTool.getTimeZoneD();
    }

    /** The drawable of that resource, themed by the context. */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The largest and smallest of numbers given as text, {max, min}; text that is no number counts as 0. */
    public static float[] getMaxMiN(String[] values) {
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (String value : values) {
            float v = StringUtils.toFloat(value);
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        return new float[]{max, min};
    }
}
