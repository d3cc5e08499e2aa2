/*
 * Returns the localized name of the weekday that is day places after the locale's first day of the
 * week. It formats that day with the day_name_format resource pattern. For right-to-left locales,
 * it counts the offset backward.
 */
package com.brivanex.util;

import com.squareup.timessquare.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * 以本地一周首日为起点，按偏移天数获取星期名称。
     */
    public static String getWeek(int day) {
        //获取java环境的Locale（语言译码）
        Locale locale = Locale.getDefault();
        //获取默认时间区
        TimeZone tz = TimeZone.getDefault();
        //获取本地化时钟（区域化的日历）
        Calendar cal = Calendar.getInstance(tz, locale);
        //获取显示一周中的哪天为第一天
        int startDay = cal.getFirstDayOfWeek();
        //创建时间格式化帮助类
        SimpleDateFormat sdf =
                new SimpleDateFormat(Global.CONTEXT.getString(R.string.day_name_format), locale);
        //判断是否从右到左
        boolean isRtl = isRtl(locale);
        //设置日历为给定的时间
        cal.set(Calendar.DAY_OF_WEEK, getDayOfWeek(startDay, day, isRtl));
        //将获取某周号的天进行格式化
        String week = sdf.format(cal.getTime());
        //对于中文情况特殊处理
        if (week.contains("周")) {
            // Example: "周三" becomes "三".
            week = week.replace("周", "");
        }
        return week;
    }

    /**
     * 判断语言是否从右到左。
     */
    private static boolean isRtl(Locale locale) {
        //获取语言显示
        final String displayName = locale.getDisplayName(locale);
        //获取语言中第一个字符的第一个方向
        final byte directionality = Character.getDirectionality(displayName.charAt(0));
        //判断是否是从右到左的
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Example: startDay 1 (Sunday) and day 2 give 3 (Tuesday); in a right-to-left locale they give
     * 8 - 3 = 5. Results outside 1..7 are handed to Calendar.DAY_OF_WEEK as they are.
     */
    private static int getDayOfWeek(int startDay, int day, boolean isRtl) {
        if (isRtl) {
            return (8 - (startDay + day));
        }
        return (startDay + day);
    }
}
