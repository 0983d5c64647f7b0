/*
 * Formats a Unix timestamp given in seconds as a year-month-day string. The other formatters are
 * static fields, created once when the class loads.
 */
package com.prinotro.gonglue.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {
    // yyyy-MM-dd   HH:mm:ss
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
    // MM-dd
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    // HH:mm
    private static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    // mm
    private static final SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");

    public static String formatTimestamp(long timestamp) {
        // The argument is in seconds, but Date expects milliseconds, so it is multiplied by 1000:
        // 90 becomes 90000 ms. A new formatter is built on each call, and it uses the default time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp * 1000));
    }
}
