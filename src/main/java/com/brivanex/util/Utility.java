package com.brivanex.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brivanex.R;
import com.brivanex.util.system.SystemTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

    /** The day date ("yyyy-MM-dd") as the app's language writes a month and day, e.g. "Dec 17". */
    public static String formDate(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        Locale locale = LanguageUtil.getLocaleConfigLanguage(Global.CONTEXT);
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), locale).format(d);
    }

    /** The name of the weekday of the day date ("yyyy-MM-dd"), a string resource. */
    public static int getWeekOfDate(String date) {
        int[] weeks = {R.string.week_sunday, R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday,
                R.string.week_thursday, R.string.week_friday, R.string.week_saturday};
        Calendar calendar = Calendar.getInstance();
        Date d = parse(date);
        if (d != null) {
            calendar.setTime(d);
        }
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The short name of the weekday of the day date ("yyyy-MM-dd") in the app's language, e.g. "Thu". */
    public static String getWeekOfDate2(String date) {
        Date d = parse(date);
        return d == null ? "" : new SimpleDateFormat("EEE", LanguageUtil.getLocaleConfigLanguage(Global.CONTEXT)).format(d);
    }

    /** The device's offset from UTC as written after "GMT": "+8", "-3:30". */
    public static String getTimeZoneString() {
        float hours = getTimeZoneD();
        int minutes = Math.round(Math.abs(hours) * 60);
        String text = (hours < 0 ? "-" : "+") + minutes / 60;
        return minutes % 60 == 0 ? text : text + String.format(Locale.ENGLISH, ":%02d", minutes % 60);
    }

    /** A text size for paint scaled by ratio (the screen's to the 540 px wide design) when scale is set; text widths grow with it. */
    public static float textSize(Paint paint, String text, float ratio, boolean scale) {
        return scale ? paint.getTextSize() * ratio : paint.getTextSize();
    }

    /** The id of the resource of that name and type ("color", "drawable"...), 0 when there is none. */
    public static int getIdFromString(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
