/*
 * Converts between epoch-millisecond values, yyyy-MM-dd strings and display text, and does day,
 * month and hour-fraction arithmetic. The static helpers take milliseconds as a decimal string,
 * format them with shared static patterns, and return an empty string when the text is not a
 * number. Instance methods are reached through getInstance, which lazily creates one shared
 * object; most of them parse with its English-locale yyyy-MM-dd format. isNewsday chooses a
 * relative or absolute label for a timestamp from the number of local days that have passed.
 * showTime splits elapsed time into rough year, month and day totals.
 */
package com.brivanex.util.dateTime;

import android.util.Log;

import com.brivanex.util.Utility;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 该类重点用于日期时间格式化，
 * 
 */
public class UtilityDateTime {
	/**
	 * Log tag for the compareDate, getDaySub, getTimeZone, ReturnMoun and isNewsday output.
	 */
	public final String tag = "UtilityDateTime";
	/**
	 * With Locale.ENGLISH, parsing and printing of yyyy-MM-dd do not depend on the device
	 * language; the day-count, compare, month and validation methods all parse through it.
	 */
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat dateFormat2;

	/**
	 * This uses the default locale and is read only by timestampToDateTime.
	 */
	public SimpleDateFormat timestampFormat;
	/**
	 * Set on the first getInstance call and returned on every later call.
	 */
	static UtilityDateTime instance;
	/**
	 * Gives each thread its own yyyy-MM-dd formatter; only isNewsday uses it, to test whether two
	 * instants fall on the same calendar day.
	 */
	private ThreadLocal<SimpleDateFormat> dateFormater2;

	/**
	 * These static patterns use the default locale and time zone. Each one is shared by every
	 * caller of the static or instance method that formats with it.
	 */
	private final static SimpleDateFormat dateFormaterTimer = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private final static SimpleDateFormat dateFormaterTimer1 = new SimpleDateFormat(
			"yyyy-MM-dd");
	private final static SimpleDateFormat dateFormaterTimer3 = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm");
	private final static SimpleDateFormat dateFormaterTimer4 = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm");
	private final static SimpleDateFormat dateFormaterTimer5 = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm");
	private final static SimpleDateFormat dateFormaterTimer2 = new SimpleDateFormat(
			"HH:mm");
	private final static SimpleDateFormat dateFormaterTimer7 = new SimpleDateFormat(
			"yyyy/MM/dd");
	private final static SimpleDateFormat dateFormaterTimer8 = new SimpleDateFormat(
			"yyyy.MM.dd HH:mm");
	private final static SimpleDateFormat dateFormaterTimer9 = new SimpleDateFormat(
			"MM.dd");
	private final static SimpleDateFormat dateFormaterTimer6 = new SimpleDateFormat(
			"yyyy年MM月");
	private final static SimpleDateFormat dateFormaterTimer10 = new SimpleDateFormat(
			"yyyy年MM月dd日");
	private static final SimpleDateFormat dateFormaterTimer11 = new SimpleDateFormat(
			"MM-dd HH:mm");
	private static final SimpleDateFormat dateFormaterTimer12 = new SimpleDateFormat(
			"MM/dd");
	private static final SimpleDateFormat month_zh = new SimpleDateFormat("MM月");
	private static final SimpleDateFormat day = new SimpleDateFormat("dd");

	public UtilityDateTime() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
			@Override
			protected SimpleDateFormat initialValue() {
				return new SimpleDateFormat("yyyy-MM-dd");
			}
		};
	}

	/**
	 * Lazy creation: the constructor runs once, on the first call, and builds the instance
	 * formats.
	 */
	public static UtilityDateTime getInstance() {
		if (instance == null) {
			instance = new UtilityDateTime();
		}
		return instance;
	}

	/**
	 * Parses the text as epoch milliseconds and prints yyyy-MM-dd. A null, empty or non-numeric
	 * argument is caught and gives an empty string, and so does a value too large for a long.
	 */
	public static String formatDatetoString(String milis) {
		try {
			return dateFormaterTimer1.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Same parse-and-catch shape as formatDatetoString; only the output pattern changes, here to
	 * yyyy/MM/dd.
	 */
	public static String formatDatetoStringFormat7(String milis) {
		try {
			return dateFormaterTimer7.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat8(String milis) {
		try {
			return dateFormaterTimer8.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat2(String milis) {
		try {
			return dateFormaterTimer2.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Prints only month and day as MM.dd, so the year is lost.
	 */
	public static String formatDatetoStringFormat9(String milis) {
		try {
			return dateFormaterTimer9.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * <功能描述> 根据日期字符串得到n天后的日期字符串
	 * 
	 * @param olddate
	 *            String
	 * @param n
	 *            int
	 * @return String
	 */
	public String nDaysAfterOneDateString(String olddate, int n) {
		// A null or unparseable olddate returns an empty string before any calendar work.
		Date date = null;
		try {
			date = this.dateFormat.parse(olddate);
		} catch (Exception e) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// 当前日历
		GregorianCalendar gc = new GregorianCalendar();
		// The next add uses field 5, which is Calendar.DATE, so n counts days and may be negative;
		// for example, 2017-12-30 with n=3 rolls to 2018-01-02.
		gc.setTime(date);
		// 根据日历的规则，为给定的日历字段添加或减去指定的时间量
		gc.add(5, n);

		// 设置成后延日期
		gc.set(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH),
				gc.get(Calendar.DAY_OF_MONTH));
		// The set call above writes back the same year, month and day, so the date stays as add
		// left it; the output uses a fresh default-locale yyyy-MM-dd pattern.
		return sdf.format(gc.getTime());
	}

	public static String formatDatetoStringFormat10(String milis) {
		try {
			return dateFormaterTimer10.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat11(String milis) {
		try {
			return dateFormaterTimer11.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatDatetoStringFormat12(String milis) {
		try {
			return dateFormaterTimer12.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Returns only the two-digit day of month, for example 05.
	 */
	public static String day(String milis) {
		try {
			return day.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	public static String month_zh(String milis) {
		try {
			return month_zh.format(new Date(Long.parseLong(milis)));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 该类方法用于将long类型的值转成标准日期时间格式，如（ yyyy-MM-dd HH:mm） 该方法接受参数长度为13的Long类型的值并转换成标准格式时间
	 * 
	 * @param timeZone
	 * @return
	 */
	public String timestampToDateTime(long timeZone) {
		// The argument is epoch milliseconds despite its name; the output is yyyy-MM-dd HH:mm in
		// the default zone.
		return this.timestampFormat.format(new Date(timeZone));
	}

	/**
	 * 该类方法用于将long类型的值转成年月格式，如（ yyyy年MM月） 该方法接受参数长度为13的Long类型的值并转换成年月
	 * 
	 * @param timeZone
	 * @return
	 */
	public String timestampToDateMonth(long timeZone) {
		return dateFormaterTimer6.format(new Date(timeZone));

	}

	/**
	 * Formats epoch milliseconds through the English-locale instance format.
	 */
	public String timestampToDate(long timeZone) {
		return dateFormat.format(new Date(timeZone));

	}

	/**
	 * 该类方法用于将long类型的值转成标准日期格式，如（ yyyy-MM-dd） 该方法接受参数长度为13的Long类型的值并转换成标准格式日期
	 * 
	 * @param timeZone
	 * @param dateFormat
	 *            date = "yyyy-MM-dd";
	 * @return
	 */
	public String timestampToDate(long timeZone, SimpleDateFormat dateFormat) {
		// The parameter hides the field of the same name, so the caller's pattern is used here.
		return dateFormat.format(new Date(timeZone));
	}

	/**
	 * 计算时间差天数
	 * 
	 * @param date1
	 *            1999-10-11
	 * @return
	 */
	public int getQuot(String date1) {
		// Today is printed as yyyy-MM-dd and parsed back, so both dates are local midnights;
		// rounding absorbs the one-hour gap a daylight-saving change can add.
		String date2 = this.getDate();
		long quot = 0L;
		try {
			Date date1D = this.dateFormat.parse(date1);
			Date date2D = this.dateFormat.parse(date2);
			quot = date1D.getTime() - date2D.getTime();
			// The result is positive when date1 is after today, and it is rounded to whole days.
			// A date1 two days after today gives 2; a parse failure returns 0.
			quot = Math.round(quot / (1000.0 * 60 * 60 * 24));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) quot;
	}

	/**
	 * 任意对比两个日期大小 如果end不早于start，则返回true，否则返回false
	 * 
	 * @param start
	 * @param end
	 * @return boolean
	 */
	public boolean compareDate(String start, String end) {
		Log.i(tag, "start:" + start + "  end:" + end);
		try {
			// Both strings must be yyyy-MM-dd. On a parse failure the method logs and returns
			// false. Equal dates give true, so start 2017-08-08 with end 2017-08-08 is true.
			Date d1 = this.dateFormat.parse(start);
			Date d2 = this.dateFormat.parse(end);
			long tartttime = d1.getTime();
			long desttime = d2.getTime();
			if (desttime >= tartttime) {
				Log.i(tag, "true");
				return true;
			} else if (desttime == tartttime) {
				Log.i(tag, "false");
				return false;

			} else {
				Log.i(tag, "false");

				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			Log.i(tag, "false");
			return false;
		}
	}

	/**
	 * 获取当前日期 2017-08-08
	 * 
	 * @return
	 */
	public String getDate() {
		// The device's current local date, printed in the English-locale instance format.
		return this.dateFormat.format(new Date());
	}

	/**
	 * 获取当前时间 2017-08-08 20:30:00
	 * 
	 * @return
	 */
	public String getTimeDate() {
		return this.dateFormat2.format(new Date());
	}

	/**
	 * 该类方法用于将标准日期格式的String字符串，转换成一个Date时间类型的包装类
	 * 
	 * @param date
	 * @return Date
	 */
	public Date StringToDate(String date) {

		Date newdate = null;
		try {
			// Returns null when the text does not parse, and callers get no other sign of the
			// failure.
			newdate = this.dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newdate;
	}

	/**
	 * 校验标准日期格式的String字符串，是否是合法日期,yyyy-MM-dd
	 * 
	 * @param date
	 * @return
	 */
	public boolean isValidDate(String date) {
		boolean convertSuccess = true;
		try {
			// Parses strictly, so a day or month out of range gives false, as do null and
			// unparseable text.
			SimpleDateFormat format = (SimpleDateFormat) this.dateFormat.clone();
			// Strict parsing is set on a clone, so the shared dateFormat stays lenient for the
			// other methods.
			format.setLenient(false);
			format.parse(date);
		} catch (Exception e) {
			convertSuccess = false;
		}
		return convertSuccess;
	}

	public long getDaySub(String endDate) {

		// Counts from today's local date, so the result is positive when endDate is later; an
		// endDate of tomorrow gives 1.
		return getDaySub(endDate, this.dateFormat.format(new Date()));
	}

	/**
	 * <功能描述> 计算时间 两个时间相差距离多少天
	 * 
	 * @param endDate
	 * @param startDate
	 * @return long
	 */
	public long getDaySub(String endDate, String startDate) {
		// -1000 is returned as-is when either string fails to parse.
		long day = -1000;
		Date endData;
		try {
			endData = this.dateFormat.parse(endDate);
			long stime = endData.getTime();
			Date startData = this.dateFormat.parse(startDate);
			long etime = startData.getTime();
			// Rounds to whole days, so endDate 2017-08-10 with startDate 2017-08-08 gives 2 even
			// across a daylight-saving change.
			day = Math.round((stime - etime) / (1000.0 * 60 * 60 * 24));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Log.i(tag, "day:" + day);
		return day;
	}

	/**
	 * 该方法将 doubleTime 数值格式的时间，转成标准 格式时间（小时:分钟） 该类方法接受的参数需要是double类型 ，如
	 * 0.5,就是半个小时，转出的格式 值为：00:30
	 * 
	 * @param mTime
	 * @return
	 */
	public String doubleToHour(double mTime) {
		String hour = "";
		String min = "";
		// Building the BigDecimal from the decimal string keeps the fraction exact: 1.1 gives 0.1
		// × 60 = 6, so the result is 01:06. intValue drops partial minutes, and hours of 100 or
		// more print all their digits.
		int h = (int) Math.floor(mTime);
		int m = new BigDecimal(Double.toString(mTime)).subtract(BigDecimal.valueOf(h))
				.multiply(BigDecimal.valueOf(60)).intValue();
		if (h < 10) {
			hour = "0" + h;
		} else {
			hour = h + "";
		}
		if (m < 10) {
			min = "0" + m;
		} else {
			min = m + "";
		}
		return hour + ":" + min;
	}

	/**
	 * 该方法接受double类型的参数，并根据参数 中是否包含特殊标记判断是否返回特殊标识
	 * 
	 * @param mTime
	 * @return
	 */
	public String doubleToHourNoNegative(double mTime) {
		String hour = doubleToHour(mTime);

		// Negative input puts a minus sign in the text: -0.5 floors to -1 with 30 minutes and
		// prints 0-1:30. Any '-' is therefore mapped to the placeholder, and so is an exact 00:00.
		if (hour.indexOf("-") != -1) {
			hour = "----";
		}
		if (hour.equals("00:00")) {
			hour = "----";
		}
		return hour;
	}

	/**
	 * 输入double类型，返回 整形类型 分钟数
	 * 
	 * @param mTime
	 * @return
	 */
	public int doubleToMinute(double mTime) {
		// Uses the same exact split as doubleToHour: 1.5 gives 60 + 30 = 90 and 2.25 gives 135.
		int h = (int) Math.floor(mTime);
		int m = new BigDecimal(Double.toString(mTime)).subtract(BigDecimal.valueOf(h))
				.multiply(BigDecimal.valueOf(60)).intValue();
		int newtime = h * 60 + m;
		return newtime;
	}

	/**
	 * 根据输入 整形参数，返回标准格式时间，如，输入 100 ,返回 01:40
	 * 
	 * @param min
	 * @return 标准格式时间
	 */
	public String minuteToHour(int min) {
		int hoursStart = 0;
		// min / 60 is already integer division, so floor changes nothing; 100 gives 01:40 and 600
		// gives 10:00.
		hoursStart = (int) Math.floor(min / 60);
		String h = String.valueOf(hoursStart).length() < 2 ? "0"
				+ String.valueOf(hoursStart) : String.valueOf(hoursStart);
		String m = min % 60 + "";
		m = m.length() < 2 ? "0" + m : m;
		String time = h + ":" + m;
		return time;
	}

	/**
	 * 获取当月的天数（主要是2月份 是28还是29天的区分）
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public int getMonthDays(int year, int month) {
		// 获得当前日期类的一个实例
		Calendar cal = Calendar.getInstance();
		// Setting the day to 1 first stops a current day such as 31 from rolling a shorter month
		// forward. month is 1-based and converted to Calendar's 0-based value, so (2016, 2) gives
		// 29.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 返回今日的星期数，周一为一周的开始，序列为：1-2-3-4-5-6-7 这与java对象的 Calendar
	 * 方法返回值有区别，因此做了转换
	 * 
	 * @return
	 */
	public int getToday() {
		Calendar cal = Calendar.getInstance();// 当时的日期和时间
		int day = cal.get(Calendar.DAY_OF_WEEK);// 获取是星期几
		// Calendar numbers Sunday 1 through Saturday 7; here Monday becomes 1 and Sunday becomes
		// 7.
		return day != 1 ? day - 1 : 7;
	}

	/**
	 * at 比较两月份之差
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	public int getMonth(String start, String end) {
		// The result is start minus end in months, so a later end gives a negative number: start
		// 2017-03-01 with end 2018-01-15 gives -12 + 2 = -10. If a parse fails, the calendar keeps
		// its previous time, which is now for start.
		Calendar c = Calendar.getInstance();

		try {
			c.setTime(this.dateFormat.parse(start));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		int y1 = c.get(Calendar.YEAR);
		int m1 = c.get(Calendar.MONTH);
		try {

			c.setTime(this.dateFormat.parse(end));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int y2 = c.get(Calendar.YEAR);
		int m2 = c.get(Calendar.MONTH);
		if (y1 - y2 == 0) {
			return m1 - m2;
		} else {
			return (y1 - y2) * 12 + (m1 - m2);
		}
	}

	/**
	 * 根据输入参数返回指定月份的 下一个月 或 上一个月 如 ：2017-12 传入 1 为 2018-1 传入 -2 为 2017-10
	 * 
	 * @param data
	 * @param month
	 * @return
	 */
	public String ReturnMoun(String data, int month) {
		int year = 0;
		Log.i(tag, "data=====" + data);
		// data must begin with year-month separated by '-', for example 2017-12-05 or 2017-12; any
		// further part is ignored. A missing month throws.
		String[] dateAt = data.split("-");
		year = Integer.parseInt(dateAt[0]);
		int m = Integer.parseInt(dateAt[1]);
		int m2 = m + month;
		// The year rolls whenever the sum falls outside 1 to 12. The month in the result is not
		// zero-padded.
		if (m2 > 12) {
			// For 2017-12 plus 1, m2 is 13, so the year becomes 2018 and the month 1; plus 13
			// gives m2 = 25, so 2019-1.
			year += (m2 - 1) / 12;
			m2 = (m2 - 1) % 12 + 1;
		} else if (m2 < 1) {
			// For 2018-01 minus 1, m2 is 0, so the year drops by 12 / 12 = 1 to 2017 and the month
			// becomes 12.
			year -= (12 - m2) / 12;
			m2 = m2 % 12 + 12;
		}
		return year + "-" + m2;
	}

	/**
	 * 该方法将 yyyy-MM-dd 格式的日期 转成 MM-dd 如 ：2017-11-30 转成
	 * 11-30, 2016-01-01转成 01-01
	 * 
	 * @param data
	 * @return
	 */
	public String getMonthDay(String data) {
		// Keeps the month and day text as given, so zero padding is kept; input with fewer than
		// three parts throws ArrayIndexOutOfBoundsException.
		String[] dateAt = data.split("-");
		String date = dateAt[1] + "-" + dateAt[2];
		return date;
	}

	/**
	 * at 获取当前时区与UTC相差的小时数
	 * 
	 * @return
	 */
	public int getTimeZone() {
		// The offset includes daylight saving at this moment, and integer division drops
		// fractional hours, so a +5:30 zone gives 5.
		int mTimeZone = (TimeZone.getDefault().getOffset(new Date().getTime())) / 1000 / 60 / 60;
		Log.i(tag, "mTimeZone:" + mTimeZone);
		return mTimeZone;
	}

	public Calendar getStrToCalendar(String str) {

		// If str does not parse, the calendar is set to the current time.
		Date date = new Date();
		try {
			date = dateFormat.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	public String isNewsday(long time) {
		Date today = new Date();
		long oldTime = time;
		// second is used only in the log line below; the labels are built from fixed 30-day months
		// and 360-day years.
		long second = (today.getTime() - oldTime) / 1000;
		Log.i(tag, "today = " + today.getTime() + "   oldTime = " + oldTime);
		Log.i(tag,
				second / (12 * 30 * 24 * 60 * 60) + "-year"
						+ second / (30 * 24 * 60 * 60) + "-mounth"
						+ second / (24 * 60 * 60) + "-天"
						+ second % (24 * 60 * 60) / (60 * 60) + "-小时"
						+ second % 3600 / 60 + "-分"
						+ second % 60 / 60 + "-秒");

		Calendar currentTime = Calendar.getInstance();
		// Same-day test: now and time are each printed as yyyy-MM-dd in the default zone and
		// compared as strings.
		boolean isOfficeNewsday = dateFormater2.get().format(
				currentTime.getTime()).equals(dateFormater2.get().format(time));
		if (isOfficeNewsday) {
			// Less than an hour ago gives the elapsed minutes as text, at least 1, so 90 seconds
			// gives "1". Otherwise the result is HH:mm.
			int hour = (int) ((currentTime.getTimeInMillis() - time) / 3600000);
			if (hour == 0) {
				return currentTime.getTimeInMillis() - time > 1 ? ""
						+ Math.max((currentTime.getTimeInMillis() - time)
								/ (60 * 1000), 1) : ""
						+ Math.max((currentTime.getTimeInMillis() - time)
								/ (60 * 1000), 1);
			}

			return dateFormaterTimer2.format(time);
		} else {
			// These day numbers count whole local days since the epoch, using the default time
			// zone offset. The days == 0 branch handles a zero count.
			int yesterday = (int) ((time + TimeZone.getDefault().getOffset(time)) / (1000 * 60 * 60 * 24));
			int otherDay = (int) ((currentTime.getTimeInMillis() + TimeZone.getDefault().getOffset(
					currentTime.getTimeInMillis())) / (1000 * 60 * 60 * 24));
			// days is the gap between local day numbers, so a stamp from late yesterday gives 1
			// even when it is only minutes old.
			int days = otherDay - yesterday;
			if (days == 0) {
				int hour = (int) ((currentTime.getTimeInMillis() - time) / 3600000);
				if (hour == 0) {
					return "" + Math.max((currentTime.getTimeInMillis() - time)
							/ (60 * 1000), 1);
				}
				return dateFormaterTimer2.format(time);
			} else {
				// One day back still returns only HH:mm, with no date.
				if (days == 1) {
					String d = dateFormaterTimer2.format(time);
					Log.i(tag, "isOfficeNewsday  48 " + d);
					return d;
				} else {
					String d = "";
					// Older stamps pick a pattern by language: zh_cn and zh_tw use the yyyy年MM月dd日
					// HH:mm form, ja uses yyyy/MM/dd HH:mm, and every other value uses dd/MM/yyyy
					// HH:mm.
					String sss = Utility.getLanguageEnv();
					if (sss.equals("zh_cn")
							|| sss.equals("zh_tw")) {
						d = dateFormaterTimer5.format(time);
					} else if (sss.equals("ja")) {
						d = dateFormaterTimer3.format(time);
					} else {
						d = dateFormaterTimer4.format(time);
					}
					Log.i(tag, "isOfficeNewsday  超过 48  " + d);

					return d;
				}
			}
		}

	}

	public long[] showTime(long time) {
		Date today = new Date();
		long oldTime = time;
		long second = (today.getTime() - oldTime) / 1000;
		Log.i(tag, "today = " + today.getTime() + "   oldTime = " + oldTime);
		Log.i(tag,
				second / (12 * 30 * 24 * 60 * 60) + "-year"
						+ second / (30 * 24 * 60 * 60) + "-month"
						+ second / (24 * 60 * 60) + "-天");
		// Each entry is a separate total, not a remainder, based on 360-day years and 30-day
		// months: 400 days ago gives {1, 13, 400}.
		long time2 = second / (12 * 30 * 24 * 60 * 60);
		long time3 = second / (30 * 24 * 60 * 60);
		long time4 = second / (24 * 60 * 60);
		long[] times = { time2, time3, time4 };
		return times;
	}

}
