/*
 * Converts between Date objects, epoch milliseconds and formatted strings, and derives day counts,
 * calendar fields and same-day checks from them. Almost every method builds its own
 * SimpleDateFormat or Calendar per call, in the default time zone and locale, so no formatter
 * state is shared between calls. longToDate and stringToLong build on dateToString and
 * stringToDate, and isSameData feeds parseStringToLong into isSameDay. Parse failures are handled
 * per method: some rethrow ParseException, some print the stack trace and carry on, and
 * parseStringToLong returns 0.
 */
package com.veldatec.creditmaster.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class DateUtil extends BaseDateUtil {
	public static String getDateString(Date date) {
		// Delegates to the inherited two-argument overload with a date-only pattern; getDate below
		// does the same.
		return getDateString(date, "yyyy-MM-dd");
	}

	public static Date getDate(String date) {
		return getDate(date, "yyyy-MM-dd");
	}
	public static String getMoreDateString(Date date){
		// Hyphens separate every field, so the result has no spaces or colons.
		return getDateString(date, "yyyy-MM-dd-HH-mm-ss");

	}

	// 字符串转日期
	public static Date strToDateLong(String strDate)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The ParsePosition overload reports failure by returning null rather than throwing, so
		// callers get null for text that does not match.
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}

	// 日期转字符串
	public static String strToDateLong(Date date)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String data = formatter.format(date);
		return data;
	}

	/**
	 * 将日期转换为字符串
	 */
	public static String dateToString(Date time, String format) {
		SimpleDateFormat sf = new SimpleDateFormat(format);

		return sf.format(time);

	}

	/**
	 * 将时间戳转换为字符串
	 *
	 * @throws ParseException
	 */
	public static String longToString(long time, String format) throws ParseException {
		// Truncating to the pattern's precision and formatting again gives the same text as
		// formatting the timestamp directly with that pattern.
		Date date = longToDate(time, format);
		return dateToString(date, format);
	}


	public static String longToStr(long time, String format) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String data =sdf.format(new Date(time));
		return data;
	}

	/**
	 * 将字符串转位日期类型
	 *
	 * @throws ParseException
	 */
	public static Date stringToDate(String time, String format) throws ParseException {
		SimpleDateFormat sf = new SimpleDateFormat(format);
		return sf.parse(time);
	}

	/**
	 * 将字符long转换为时间类型
	 *
	 * @throws ParseException
	 */
	public static Date longToDate(long time, String format) throws ParseException {
		Date d = new Date(time);
		// Formatting and then parsing drops every field the pattern omits; with "yyyy-MM-dd" the
		// result is local midnight of that day.
		return stringToDate(dateToString(d, format), format);
	}

	/**
	 * 将字符串转位时间戳
	 *
	 * @throws ParseException
	 */
	public static long stringToLong(String time, String format) throws ParseException {

		Date d = stringToDate(time, format);

		if (d == null){
			return 0;
		}

		return dateToLong(d);
	}

	public static long dateToLong(Date time) {
		return time.getTime();
	}

	public static int getLastData(){
		SimpleDateFormat dtf = new java.text.SimpleDateFormat("dd");
		Calendar c = Calendar.getInstance();
		// Moving to the month's last day and formatting "dd" gives the length of the current
		// month, such as 30 or 31.
		c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return Integer.valueOf(dtf.format(c.getTime()));
	}

	public static int getYear(){
		SimpleDateFormat dtf = new java.text.SimpleDateFormat("yyyy");
		Calendar c = Calendar.getInstance();
		// Moving within the current month never changes the year, so this is the current year.
		c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return Integer.valueOf(dtf.format(c.getTime()));
	}

	public static int getMonth(){
		SimpleDateFormat dtf = new java.text.SimpleDateFormat("MM");
		Calendar c = Calendar.getInstance();
		// The month field is also unchanged by the day shift, so the result is the current month
		// number, 1 to 12.
		c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return Integer.valueOf(dtf.format(c.getTime()));
	}

	//获取当前时间多少天
	public static int getData(){
		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		// Day of month of the current instant, 1 to 31.
		return Integer.valueOf(sdf.format(new Date()));
	}

	//获取时间yyyyMMdd
	public static String getYearData(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String time = sdf.format(new Date());
		return time;
	}

	//获取当前时间  yyyy-MM-dd HH:mm:ss
	public static String getNowDataYmdhms(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(new Date());
		return time;
	}

	//获取当前时间  yyyy-MM-dd
	public static String getNowDataYmd(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(new Date());
		return time;
	}

	//获取当前时间
	public static String getNowData(String formatStr){
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		String time = sdf.format(new Date());
		return time;
	}


	/*
    时间作差
     */
	public static double getDifferData(String lastdata,String newData){
		System.out.print("开始时间:");
		System.out.println("\n结束时间:");
		// Both arguments must be compact yyyyMMdd strings.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
		Date d1=null;
		try {
			d1 = sdf.parse(lastdata);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		Date d2=null;
		try {
			d2 = sdf.parse(newData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		GregorianCalendar d3 = new GregorianCalendar();
		GregorianCalendar d4 = new GregorianCalendar();
		d3.setTime(d1);
		d4.setTime(d2);
		long t3 = d3.getTimeInMillis();
		long t4 = d4.getTimeInMillis();
		// Long division runs before widening to double, so partial days are dropped; the +1 below
		// makes the count inclusive, so the same day gives 1 and consecutive days give 2.
		double day = (t4-t3)/(24*60*60*1000);
		Log.i("TTTG","相差"+day+"天");
		return  day+1;
	}
	/*
    时间作差
     */
	public static double getDifferYear(String lastdata,String newData){
		System.out.print("开始时间:");
		System.out.println("\n结束时间:");
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
		Date d1=null;
		try {
			d1 = sdf.parse(lastdata);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		Date d2=null;
		try {
			d2 = sdf.parse(newData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		GregorianCalendar d3 = new GregorianCalendar();
		GregorianCalendar d4 = new GregorianCalendar();
		d3.setTime(d1);
		d4.setTime(d2);
		// Only the year fields are compared, so the last day of one year and the first day of the
		// next give 1.
		int year1=d3.get(Calendar.YEAR);
		int year2=d4.get(Calendar.YEAR);
		return  year2-year1;
	}


	/**
	 * 计算当前时间与传入时间的差值(毫秒).
	 * @params time 传入时间.
	 */
	public static double comparetoNow(Date time){
		// Both instants are formatted and reparsed at minute precision, so seconds and
		// milliseconds are dropped before subtracting.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String theTime = formatter.format(time);
		String datetime = formatter.format(new Date(System.currentTimeMillis())); //获取当前时间,转成 String
		//String 转 Date
		Date date_theTime = null, data_daetime = null;
		try{
			data_daetime = formatter.parse(datetime);
		}catch (ParseException pe){
			pe.printStackTrace();
		}
		try{
			date_theTime = formatter.parse(theTime);
		}catch (ParseException pe){
			pe.printStackTrace();
		}
		//相减
		long diff = data_daetime.getTime() -
				(date_theTime == null ? 0 : date_theTime.getTime());
		long days = diff / (24 * 60 * 60 * 1000); //天
		long Hours = diff / (60 * 60 * 1000); //小时
		long minutes = diff / (60 * 1000); //分钟
		long second = diff / 1000;
		return diff;
	}

	/**
	 * 时间戳转换时间
	 */
	public static String convertMillis2Hours(long milliseconds){
		// Each smaller field is its total minus what larger fields already hold: 3,725,000 ms
		// gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3600 − 120 = 5 seconds, so "01:02:05".
		// Hours are not capped at 24.
		String result = String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(milliseconds),
				TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)) ,
				TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
						TimeUnit.HOURS.toSeconds(TimeUnit.MILLISECONDS.toHours(milliseconds)) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)))
		);
		return result;
	}

	/**
	 * 时间戳转换时间
	 */
	public static String convertMillis2Minutes(long milliseconds){
		// For 125,000 ms the minutes field is 2 and the seconds field is 125 − 120 = 5, giving
		// "02:05".
		String result = String.format("%02d:%02d",
				TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MICROSECONDS.toHours(milliseconds)) ,
				TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
		);
		return result;
	}

	/**
	 * 时间比较.
	 */
	public static boolean compare(String newTime , String time){
		// Returns true only when newTime is strictly earlier than time; equal times, later times
		// and unparseable input all return false.
		try {
			SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dt1 = format.parse(newTime);
			Date dt2 = format.parse(time);

			if(dt1.before(dt2)){
				return true;
			}
		}catch (ParseException e){
			e.printStackTrace();
			return false;
		}
		return false;

	}

	// 判断两个时间是否是同一天
	public static boolean isSameData(String intime, String targetTime) {
		try {
			Calendar cIn = Calendar.getInstance();
			Calendar cT = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
			// Unrecognised text becomes 0 here, which then formats as the epoch's local day rather
			// than failing.
			Long intimeT = parseStringToLong(intime);
			Long targetTimeT = parseStringToLong(targetTime);
			// format accepts a Long as epoch milliseconds; the format-then-parse step strips the
			// time of day.
			String startTime = sdf.format(intimeT);
			String endTime = sdft.format(targetTimeT);
			Date startD = sdf.parse(startTime);
			Date endD = sdft.parse(endTime);
			cIn.setTime(startD);
			cT.setTime(endD);
			return isSameDay(cIn, cT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 判断两个日历是否是同一天
	public static boolean isSameDay(Calendar cIn, Calendar cT) {
		if (cIn != null && cT != null) {
			// Era, year and day-of-year together identify one calendar day, each read in its own
			// calendar's zone.
			if (cIn.get(Calendar.ERA) == cT.get(Calendar.ERA) && cIn.get(Calendar.YEAR) == cT.get(Calendar.YEAR) && cIn.get(Calendar.DAY_OF_YEAR) == cT.get(Calendar.DAY_OF_YEAR)) {
				return true;
			}
		}
		return false;
	}

	// String-->Long
	public static long parseStringToLong(String inStr) {
		// The trimmed length picks the layout: 19 and 16 read digits at fixed offsets with
		// separators at any character, 14 is compact digits, 10 is date only, and any other length
		// is read as raw epoch milliseconds.
		inStr = inStr.trim();
		if (inStr.length() == 19) {
			try {
				Calendar cal = Calendar.getInstance();
				// Calendar months are zero-based, hence the −1; a non-digit field makes parseInt
				// throw, which the catch turns into 0.
				cal.set(Integer.parseInt(inStr.substring(0, 4)), Integer.parseInt(inStr.substring(5, 7)) - 1, Integer.parseInt(inStr.substring(8, 10)), Integer.parseInt(inStr.substring(11, 13)), Integer.parseInt(inStr.substring(14, 16)), Integer.parseInt(inStr.substring(17, 19)));
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime().getTime();
			} catch (Exception ex) {
				return 0;
			}
		}
		if (inStr.length() == 16) {
			try {
				Calendar cal = Calendar.getInstance();
				// The 16-character layout has no seconds field, so only year through minute are
				// set here.
				cal.set(Integer.parseInt(inStr.substring(0, 4)), Integer.parseInt(inStr.substring(5, 7)) - 1, Integer.parseInt(inStr.substring(8, 10)), Integer.parseInt(inStr.substring(11, 13)), Integer.parseInt(inStr.substring(14, 16)));
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime().getTime();
			} catch (Exception ex) {
				return 0;
			}
		}
		if (inStr.length() == 14) {
			try {
				Calendar cal = Calendar.getInstance();
				// The compact form reads fields at offsets 0, 4, 6, 8, 10 and 12 with no
				// separators.
				cal.set(Integer.parseInt(inStr.substring(0, 4)), Integer.parseInt(inStr.substring(4, 6)) - 1, Integer.parseInt(inStr.substring(6, 8)), Integer.parseInt(inStr.substring(8, 10)), Integer.parseInt(inStr.substring(10, 12)), Integer.parseInt(inStr.substring(12, 14)));
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime().getTime();
			} catch (Exception ex) {
				return 0;
			}
		}
		if (inStr.length() == 10) {
			try {
				Calendar cal = Calendar.getInstance();
				cal.set(Integer.parseInt(inStr.substring(0, 4)), Integer.parseInt(inStr.substring(5, 7)) - 1, Integer.parseInt(inStr.substring(8, 10)), 0, 0, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime().getTime();
			} catch (Exception ex) {
				return 0;
			}
		}
		try {
			// Non-numeric text of any other length returns 0.
			return Long.parseLong(inStr);
		} catch (Exception ex) {
			return 0;
		}
	}
}
