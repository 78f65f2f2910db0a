/*
 * Formats millisecond timestamps with SimpleDateFormat in the China locale and the default time
 * zone, and names the weekday of a date in Chinese.
 */
package com.sylatia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Day: 2024-05-01. */
    public static final String sf17 = "yyyy-MM-dd";
    /** Day and minute: 2024-05-01 08:30. */
    public static final String sf6 = "yyyy-MM-dd HH:mm";
    /** Month, day and minute: 05-01 08:30. */
    public static final String sf7 = "MM-dd HH:mm";

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String timestampStr(long timestamp, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    public static String timestampStr17(long timestamp) {
        return timestampStr(timestamp, sf17);
    }

    public static String timestampStr6(long timestamp) {
        return timestampStr(timestamp, sf6);
    }

    public static String timestampStr7(long timestamp) {
        return timestampStr(timestamp, sf7);
    }

    /** 周一 … 周日 */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK from
        // 周日. For a Wednesday, 4 - 1 = 3 gives 周三.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
