/*
 * Static helpers that convert between date strings, epoch milliseconds and display text with
 * SimpleDateFormat, plus a weekday label, an HH:mm comparison and phone-number masking. Each
 * method builds its own formatter per call, so nothing is shared between calls, and the default
 * time zone and locale apply. The parsing helpers catch ParseException and fall back to the
 * current time instead of failing.
 */
package com.zenvetix.study.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static final String getmDataFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前日期的格式
     */
    public static final String mDataFormat1 = "MM/dd";

    /**
     * 当前时间的格式
     */
    public static final String mDateFormat2 = "HH:mm";

    /**
     * 当前日期的格式
     */
    public static final String mDateFormat3 = "yyyy-MM-dd";
    public static final String mDataFormat4 = "dd";
    public static final String mDataFormat5 = "yyyy/MM/dd HH:mm";
    public static final String mDateFormat6 = "yyyy/MM/dd";
    public static final String mDateFormat7 = "yyyy年MM月dd号";

    /**
     * 获取一天的时间戳
     */
    public static long getOneDayStamp() {
        // Milliseconds per day: 1000 × 60 × 60 × 24 = 86,400,000, which still fits in int before
        // it is widened to long.
        return 1000 * 60 * 60 * 24;
    }

    /**
     * 将字符串时间转为时间戳
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The date starts as now, so an unparseable string yields the current timestamp instead of
        // an exception; the two-argument overload behaves the same way.
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 将字符串时间转为时间戳
     */
    public static long getStringToDate(String time, String mDataFormat) {
        // The caller's pattern must match the input exactly, e.g. a slash-separated date needs
        // mDateFormat6 rather than mDateFormat3.
        SimpleDateFormat sdf = new SimpleDateFormat(mDataFormat);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 将时间戳转为字符串
     */
    public static String getDateToString(long time, String mDataFormat) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(mDataFormat);
        return sdf.format(date);
    }

    public static String getWeek(String timesString) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The calendar starts at now; if parsing the yyyy-MM-dd string fails it stays there, and
        // today's weekday is returned.
        Calendar calendar = Calendar.getInstance();
        try {
            Date dt = format.parse(timesString);
            calendar.setTime(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int i = calendar.get(Calendar.DAY_OF_WEEK);
        // 获取指定日期转换成星期几
        String week = "";
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value appends exactly one
        // label.
        if (i == 1) {
            week += "周日";
        }
        if (i == 2) {
            week += "周一";
        }
        if (i == 3) {
            week += "周二";
        }
        if (i == 4) {
            week += "周三";
        }
        if (i == 5) {
            week += "周四";
        }
        if (i == 6) {
            week += "周五";
        }
        if (i == 7) {
            week += "周六";
        }
        return week;
    }

    /**
     * 比较时间大小
     */
    public static int getTimeCompareSize(String DATE1, String DATE2) {
        int backInt = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date dt1 = sdf.parse(DATE1);
            Date dt2 = sdf.parse(DATE2);
            // Returns 2 when DATE2 is earlier than DATE1, 3 when they are equal, and 0 when DATE2
            // is later or either string fails to parse; e.g. ("09:30", "08:00") gives 2.
            if (dt2.getTime() < dt1.getTime()) {
                backInt = 2;
            } else if (dt2.getTime() == dt1.getTime()) {
                backInt = 3;
            } else {
                int compareResult = dt2.getTime() < dt1.getTime() ? -1 : dt2.getTime() == dt1.getTime() ? 0 : 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return backInt;
    }

    /**
     * 正则表达式隐藏手机号中间四位
     */
    public static String replaceMobile(String mobile) {
        // Only 11-character input is masked; any other length comes back unchanged.
        if (mobile.length() != 11) {

            return mobile;
        }

        // Keeps the first three and the last four digits, e.g. 12345678901 becomes 123****8901.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

    }

}
