/*
 * Formats millisecond timestamps either with a date pattern or as a relative Chinese phrase
 * measured from the current time.
 */
package com.pelranor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    // 毫秒时间戳按 pattern 格式化
    public static String getFormatTimeFromTimestamp(long timestamp, String pattern) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; it uses the
        // device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    // 描述性时间：刚刚 / N分钟前 / N小时前 / N天前 / N个月前 / N年前
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        // Whole minutes, truncated, with 30-day months and 365-day years: 90 minutes ago gives
        // 1小时前, 40 days ago gives 1个月前; a future timestamp makes minutes negative and yields 刚刚.
        long minutes = (System.currentTimeMillis() - timestamp) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        } else if (minutes < 60 * 24 * 365) {
            return minutes / (60 * 24 * 30) + "个月前";
        }
        return minutes / (60 * 24 * 365) + "年前";
    }
}
