/*
 * Static helpers that compare day-only dates, check the default locale language, and convert
 * between fractional hours, minutes of the day and "HH:mm" text for the tide and fish-activity
 * code.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AriUitl {

    /**
     * The pattern holds only year, month and day, so compareDate ignores any time of day.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * True when date2 is the same day as date1 or later. If either string fails to parse, the
     * stack trace is printed and the result is false.
     */
    public static boolean compareDate(String date1, String date2){
        try {
            Date dt1 = dateFormat.parse(date1);
            Date dt2 = dateFormat.parse(date2);
            if (dt2.getTime()>=dt1.getTime()){
                return true;
            }else if(dt2.getTime()<dt1.getTime()){
                return false;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Checks only the language code. Callers use a true result to choose the localized
     * partial-tide text over the English label.
     */
    public static boolean isChineseCalendar(){
        String lang=Locale.getDefault().getLanguage();
        if(lang.endsWith("zh")||lang.endsWith("ja")){
            return true;
        }
        return false;
    }

    /**
     * Each part is zero-padded to two digits, so 125 becomes "02:05".
     */
    public static String minuteToHour(int minute){
        String hour=(int) Math.floor(minute/60)+"";
        if (hour.length()<2){//小时位补齐
            hour="0"+hour;
        }
        String min=minute%60+"";
        if(min.length()<2){
            min="0"+min;
        }
        return hour+":"+min;
    }
    /**
     * Seconds are truncated: 6.5 gives 390, and 6.999 gives 6*60+59=419.
     */
    public static int doubleToMinute(double value){
        int hour=(int)Math.floor(value);
        int minute=(int)((value-hour)*60);
        return hour*60+minute;
    }
}
