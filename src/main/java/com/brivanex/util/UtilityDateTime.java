/*
 * Formats epoch-millisecond timestamps and "yyyy-MM-dd" strings into many fixed patterns, and does
 * day and month arithmetic on them. Most formatters are static SimpleDateFormat fields shared by
 * every caller. The static formatDatetoString family parses a numeric string as milliseconds and
 * returns "" when parsing or formatting throws. Instance methods are reached through getInstance
 * and mostly parse with dateFormat, so their date strings must follow "yyyy-MM-dd". Relative
 * displays such as isNewsday and showTime measure against the clock at the moment of the call.
 */
package com.brivanex.util;

import android.util.Log;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class UtilityDateTime {

	/**
	 * Created by getInstance on its first call and then returned on every later call.
	 */
	static UtilityDateTime instance = null;

	/**
	 * Parser for the "yyyy-MM-dd" strings that getQuot, compareDate, getDaySub, getMonth and the
	 * other instance methods accept. It is fixed to English so its output does not depend on the
	 * device locale.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

	public static SimpleDateFormat timestampFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public final String tag = "UtilityDateTime";
	private SimpleDateFormat dateFormat2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

	/**
	 * Each thread gets its own "yyyy-MM-dd" formatter from initialValue; isNewsday uses it to
	 * check whether two instants fall on the same calendar day.
	 */
	private ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	private static final SimpleDateFormat dateFormaterTimer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat dateFormaterTimer1 = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat dateFormaterTimer3 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
	private static final SimpleDateFormat dateFormaterTimer4 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	private static final SimpleDateFormat dateFormaterTimer5 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	private static final SimpleDateFormat dateFormaterTimer2 = new SimpleDateFormat("HH:mm");
	private static final SimpleDateFormat dateFormaterTimer7 = new SimpleDateFormat("yyyy/MM/dd");
	private static final SimpleDateFormat dateFormaterTimer8 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
	private static final SimpleDateFormat dateFormaterTimer9 = new SimpleDateFormat("MM.dd");
	private static final SimpleDateFormat dateFormaterTimer6 = new SimpleDateFormat("yyyy年MM月");
	private static final SimpleDateFormat dateFormaterTimer10 = new SimpleDateFormat("yyyy年MM月dd日");
	private static final SimpleDateFormat dateFormaterTimer11 = new SimpleDateFormat("MM-dd HH:mm");
	private static final SimpleDateFormat dateFormaterTimer12 = new SimpleDateFormat("MM/dd");
	private static final SimpleDateFormat month_zh = new SimpleDateFormat("MM月");
	private static final SimpleDateFormat day = new SimpleDateFormat("dd");

	private static final SimpleDateFormat dateFormaterTimerHH = new SimpleDateFormat("HH");

	public static UtilityDateTime getInstance() {
		if (instance == null) {
			instance = new UtilityDateTime();
		}
		return instance;

	}

	/**
	 * Parses time as epoch milliseconds in the default zone. A non-numeric or null string gives ""
	 * instead of throwing, and so does every method in this family.
	 */
	public static String formatDatetoString(String time) {
		try {
			return dateFormaterTimer1.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat7(String time) {
		try {
			return dateFormaterTimer7.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat8(String time) {
		try {
			return dateFormaterTimer8.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat2(String time) {
		try {
			return dateFormaterTimer2.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}



	public static String formatDatetoStringFormat9(String time) {
		try {
			return dateFormaterTimer9.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat10(String time) {
		try {
			return dateFormaterTimer10.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat11(String time) {
		try {
			return dateFormaterTimer11.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat12(String time) {
		try {
			return dateFormaterTimer12.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String day(String time) {
		try {
			return day.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String month_zh(String time) {
		try {
			return month_zh.format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Unlike the formatDatetoString family, these take the timestamp as a long and do not catch
	 * exceptions.
	 */
	public static String timestampToDateTime(long longtime) {
		return timestampFormat.format(new Date(longtime));
	}

	public String timestampToDateMonth(long longtime) {
		return dateFormaterTimer6.format(new Date(longtime));
	}


	public static String timestampToDate(long longtime) {
		return dateFormat.format(new Date(longtime));
	}

	public static String timestampToDate2(long longtime) {
		return dateFormat.format(new Date(longtime));
	}

	/**
	 * Uses whatever pattern the caller's formatter holds instead of one of the shared fields.
	 */
	public String timestampToDate(long longtime, SimpleDateFormat formatter) {
		return formatter.format(new Date(longtime));
	}


	/**
	 * Whole days from today to dateStr, positive when dateStr is later; tomorrow gives 1. The
	 * difference is rounded to the nearest whole day. A parse failure returns 0.
	 */
	public int getQuot(String dateStr) {
		// Rounding instead of truncating keeps a 23- or 25-hour day across a daylight-saving
		// change counting as one day: 23 hours is 0.958 days, which rounds to 1.
		String nowStr = getDate();
		int quot = 0;
		try {
			Date date = dateFormat.parse(dateStr);
			Date now = dateFormat.parse(nowStr);
			long l = date.getTime() - now.getTime();

			quot = (int) Math.round(l / (1000.0 * 60 * 60 * 24));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return quot;
	}

	/**
	 * Returns true when end falls on or after start, including the same day. It returns false when
	 * end is earlier or when either string fails to parse.
	 */
	public boolean compareDate(String start, String end) {

		Date startDate;
		Date endDate;
		Log.i("UtilityDateTime", "start:"+start+"  end:"+end);
		try {
			startDate = dateFormat.parse(start);
			endDate = dateFormat.parse(end);
			if (endDate.getTime() >= startDate.getTime()) {
				Log.i("UtilityDateTime", "true");
				return true;
			} else if (endDate.getTime() == startDate.getTime()) {
				Log.i("UtilityDateTime", "false");
				return false;
			} else {
				Log.i("UtilityDateTime", "false");
				return false;
			}

		} catch (ParseException e) {
			e.printStackTrace();
			Log.i("UtilityDateTime", "false");
			return false;
		}
	}

	public String getDate() {
		return dateFormat.format(new Date());
	}



	public String getTimeDate() {
		return dateFormat2.format(new Date());
	}

	public Date StringToDate(String str) {

		Date date = null;
		try {
			date = dateFormat.parse(str);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Parsing is strict, so out-of-range fields fail instead of rolling over. For example,
	 * "2020-13-01" is not valid.
	 */
	public boolean isValidDate(String str) {
		boolean convertSuccess = true;
		try {
			// The clone is made so that turning leniency off does not change the shared dateFormat
			// that the other methods parse with.
			SimpleDateFormat format = (SimpleDateFormat) dateFormat.clone();
			format.setLenient(false);
			format.parse(str);

		} catch (Exception e) {
			convertSuccess = false;
		}
		return convertSuccess;
	}



	/**
	 * Days from the given date back to today, computed by the two-argument overload with today
	 * formatted as "yyyy-MM-dd".
	 */
	public long getDaySub(String today) {
		String nowStr = dateFormat.format(new Date());
		return getDaySub(today, nowStr);

	}

	public String timestampToDateHH(long image_time) {

		return dateFormaterTimerHH.format(new Date(image_time));
	}

	/**
	 * Returns start minus end in whole days, so a start three days after end gives 3 and the
	 * reverse gives -3. Rounding absorbs daylight-saving hour shifts, and a parse failure yields
	 * -1000.
	 */
	public long getDaySub(String start, String end) {
		long day = 0;
		try {
			Date startDate = dateFormat.parse(start);
			Date endDate = dateFormat.parse(end);
			day = Math.round((startDate.getTime() - endDate.getTime()) / (24 * 60 * 60 * 1000.0));
		} catch (ParseException e) {
			e.printStackTrace();
			day = -1000;
		}

		Log.i("UtilityDateTime", "day:"+day);
		return day;
	}

	/**
	 * Turns decimal hours into "HH:mm": 1.5 gives hour 1 and minute 30, so "01:30". Minutes are
	 * truncated, not rounded.
	 */
	public String doubleToHour(double time_dec) {

		String strHour;
		int int_hour = (int) Math.floor(time_dec);
		// The fraction goes through a BigDecimal of the decimal string, so 2.15 yields exactly 9
		// minutes. Plain double arithmetic would give 8.999… and truncate to 8.
		int int_minute = new BigDecimal(Double.toString(time_dec)).subtract(BigDecimal.valueOf(int_hour))
				.multiply(BigDecimal.valueOf(60)).intValue();

		// Negative input keeps its minus sign inside the hour text: -1.5 floors to -2 and gives
		// "0-2:30". doubleToHourNoNegative relies on that sign to detect it.
		if (int_hour < 10) {
			strHour = "0" + int_hour;
		} else {
			strHour = int_hour + "";
		}

		String strMinute;
		if (int_minute < 10) {
			strMinute = "0" + int_minute;
		} else {
			strMinute = int_minute + "";
		}

		return strHour + ":" + strMinute;
	}

	/**
	 * Shows "----" for any negative value, and for zero or positive values under one minute,
	 * because those format as "00:00".
	 */
	public String doubleToHourNoNegative(double time_dec) {

		String strHour = doubleToHour(time_dec);
		if (strHour.indexOf("-") != -1) {
			strHour = "----";
		}
		if (strHour.equals("00:00")) {
			strHour = "----";
		}

		return strHour;
	}

	/**
	 * Uses the same hour and minute split as doubleToHour but returns total minutes: 1.5 gives 90.
	 */
	public int doubleToMinute(double time_dec) {

		int int_hour = (int) Math.floor(time_dec);
		int int_minute = new BigDecimal(Double.toString(time_dec)).subtract(BigDecimal.valueOf(int_hour))
				.multiply(BigDecimal.valueOf(60)).intValue();

		return int_hour * 60 + int_minute;
	}

	/**
	 * Integer division already drops the remainder, so 125 gives hour 2 and minute 5, returned as
	 * "02:05". Hours past 99 keep all their digits.
	 */
	public String minuteToHour(int minute) {
		String strHour;
		String strMinute;
		int int_hour = (int) Math.floor(minute / 60);
		int int_minute = minute % 60;
		if (String.valueOf(int_hour).length() < 2) {
			strHour = "0" + String.valueOf(int_hour);
		}else {
			strHour = String.valueOf(int_hour);
		}
		strMinute = int_minute+"";
		if (strMinute.length() < 2) {
			strMinute = "0"+strMinute;
		}

		return strHour + ":" + strMinute;
	}

	/**
	 * 得到某月有多少天数
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	public int getMonthDays(int year, int month) {
		// The day of month is set to 1 before the month so that a current day such as 31 cannot
		// roll the calendar into the following month when a shorter month is chosen. The month
		// argument is 1-based and is converted to Calendar's 0-based value.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.DATE, 1);
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		int maxDate = a.getActualMaximum(Calendar.DATE);

		return maxDate;
	}

	/**
	 * 返回当天是第几天
	 *
	 * @return
	 */
	public int getToday() {
		// Calendar numbers Sunday as 1 through Saturday as 7; the branches below remap this to
		// Monday as 1 through Sunday as 7.
		Calendar c = Calendar.getInstance();

		int today = c.get(Calendar.DAY_OF_WEEK);

		if (today == 0) {
			today = 7;
		} else if (today == 1) {
			today = 7;
		} else if (today > 1) {
			today--;
		}
		return today;
	}

	/**
	 * Returns start's month minus end's month across years, so a start two months after end gives
	 * 2. Start's year and month are read into locals before the same Calendar is reset to end, so
	 * reusing it does not change them. If start fails to parse, the current time stands in for it;
	 * if end fails, end equals start.
	 */
	public int getMonth(String start, String end) {

		Calendar fromCalendar = Calendar.getInstance();
		try {
			fromCalendar.setTime(dateFormat.parse(start));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		int fromYear = fromCalendar.get(Calendar.YEAR);
		int fromMonth = fromCalendar.get(Calendar.MONTH);
		Calendar toCalendar = fromCalendar;
		try {
			toCalendar.setTime(dateFormat.parse(end));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int toYear = toCalendar.get(Calendar.YEAR);
		int toMonth = toCalendar.get(Calendar.MONTH);

		int yearDay = 0;
		if (fromYear == toYear) {
			yearDay = fromMonth - toMonth;
		} else {
			yearDay = ((fromYear - toYear) * 12) + (fromMonth - toMonth);
		}

		return yearDay;
	}

	/**
	 * Shifts a "year-month" string by Type months. Only a result of 13 or 0 is wrapped into the
	 * next or previous year, which covers one-month steps: December plus 1 becomes January of the
	 * next year. The month is returned without a leading zero.
	 */
	public String ReturnMoun(String data, int Type){
		Log.i("UtilityDateTime", "data====="+data);
		String[] year_mo = data.split("-");
		int year = Integer.parseInt(year_mo[0]);
		int month = Integer.parseInt(year_mo[1])+Type;

		if (month == 13) {
			year = year +1;
			month = 1;
		}else if (month == 0) {
			month = 12;
			year = year -1;
		}
		return year+"-"+month;
	}

	/**
	 * Drops the year from a "yyyy-MM-dd" string and returns "MM-dd" as written.
	 */
	public String getMonthDay(String data){

		String[] year_mo = data.split("-");

		return year_mo[1]+"-"+year_mo[2];
	}



	public int getTimeZone(){

		// The default zone's offset at the current instant, including daylight saving, truncated
		// to whole hours: a +5:30 zone gives 5.
		int mTimeZone = TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60 / 60;

		Log.i("UtilityDateTime", "mTimeZone:"+mTimeZone);
		return mTimeZone;
	}

	public Calendar getStrToCalendar(String data) {
		Date date = new Date();
		try {
			date = dateFormat.parse(data);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure the Calendar holds the current time instead.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		return cal;

	}

	/**
	 * Builds a short label for how long ago dateTemp was. When the gap is under an hour on the
	 * same day, the label is the minutes elapsed, at least 1. Other times today or yesterday show
	 * as "HH:mm". Anything older shows a full date whose pattern depends on the language that
	 * Utility.getLanguageEnv reports.
	 */
	public String isNewsday(long dateTemp) {
		String date = "";




		Date today = new Date();
		Date oldTime = new Date(dateTemp);

		// These approximate figures, which use 30-day months and 360-day years, are only logged;
		// the label below does not use them.
		long diff = (today.getTime() - oldTime.getTime())/1000;
		long year = diff/(12*30*24*60*60);
		long month = diff/(30*24*60*60);
		long day = diff/(24*60*60);

		long hour = diff%(24*60*60)/(60*60);
		long minute = diff%(60*60)/60;
		long second = diff%60/60;


		Log.i("UtilityDateTime", "today = "+today.getTime() + "   oldTime = "+dateTemp);
		String dateT = year+"-year"+month+"-mounth"+day+"-天"+hour+"-小时"+minute+"-分"+second+"-秒";
		Log.i("UtilityDateTime", dateT);



		Calendar todayT = Calendar.getInstance();
		String today1 = dateFormater2.get().format(todayT.getTime());
		String date1 = dateFormater2.get().format(dateTemp);
		if (today1.equals(date1)) {
			// Whole hours elapsed; zero means under an hour, so the label becomes the minute
			// count, with Math.max raising a gap of under a minute to 1.
			int h = (int) ((todayT.getTimeInMillis() - dateTemp) / (60 * 60 * 1000));
			if (h == 0) {
				date = "" + Math.max((todayT.getTimeInMillis() - dateTemp) / 60000, 1);
			} else {
				date = dateFormaterTimer2.format(dateTemp);
			}
		} else {
			// This counts whole local days since the epoch, using the default time zone offset.
			int dayDiff = (int) ((todayT.getTimeInMillis() + TimeZone.getDefault().getOffset(todayT.getTimeInMillis())) / (24 * 60 * 60 * 1000)
					- (dateTemp + TimeZone.getDefault().getOffset(dateTemp)) / (24 * 60 * 60 * 1000));
			if (dayDiff == 0) {
				int h = (int) ((todayT.getTimeInMillis() - dateTemp) / (60 * 60 * 1000));
				if (h == 0) {
					date = "" + Math.max((todayT.getTimeInMillis() - dateTemp) / 60000, 1);
				} else {
					date = dateFormaterTimer2.format(dateTemp);
				}
			} else if (dayDiff == 1) {
				// A dayDiff of 1 means yesterday in local time, and it is shown only as "HH:mm".
				date = dateFormaterTimer2.format(dateTemp);
				Log.i("UtilityDateTime", "isOfficeNewsday  48 "+date);
			} else {
				String current_language = Utility.getLanguageEnv();
				// Chinese locales get the year-month-day pattern with unit characters, Japanese
				// gets "yyyy/MM/dd HH:mm", and every other language gets "dd/MM/yyyy HH:mm".
				if (current_language.equals("zh_cn")
						|| current_language.equals("zh_tw")) {
					date = dateFormaterTimer5.format(dateTemp);
				}else if (current_language.equals("ja")) {
					date = dateFormaterTimer3.format(dateTemp);
				} else {
					date = dateFormaterTimer4.format(dateTemp);
				}
				Log.i("UtilityDateTime", "isOfficeNewsday  超过 48  "+date);

			}
		}
		return date;
	}

	/**
	 * Adds n days to a "yyyy-MM-dd" date through GregorianCalendar, so month and year boundaries
	 * carry over, and n may be negative. An unparsable basicDate returns "".
	 */
	public String nDaysAfterOneDateString(String basicDate, int n) {
		Date s = null;
		try{
			s = dateFormat.parse(basicDate);
		}catch(Exception ex){
			return "";
		}
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
		GregorianCalendar d = new GregorianCalendar();
		d.setTime(s);
		d.add(Calendar.DATE, n);
		d.set(d.get(Calendar.YEAR),d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
		String date1 = formatter1.format(d.getTime());
		return date1;
	}

	/**
	 * Elapsed time from dateString to now as {years, months, days}, using 30-day months and
	 * 360-day years. Each value is a separate truncated total rather than a remainder, so 45 days
	 * gives {0, 1, 45}.
	 */
	public long[] showTime(long dateString){
		Date today = new Date();
		long date = (today.getTime() - dateString)/1000;
		Log.i("UtilityDateTime", "today = "+today.getTime() + "   oldTime = "+dateString);
		long year = date/(12*30*24*60*60);
		long month = date/(30*24*60*60);
		long day = date/(24*60*60);

		Log.i("UtilityDateTime", year+"-year"+month+"-"+"month"+day+"-天");
		return new long[]{year,month,day};

	}

}
