/*
 * Converts between Unix time in seconds and text in the device's default locale and time zone,
 * building a new SimpleDateFormat on each call. The day-start helpers format a timestamp as
 * yyyy-MM-dd and parse it back, and toFormatText turns a datetime string into a relative-age
 * label.
 */
package cool.aipie.appsdk.utils;

import cool.aipie.appsdk.composes.log.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    final public static String PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";
    final public static String PATTERN_DATE = "yyyy-MM-dd";
    final public static String PATTERN_DATETIME_MIN = "yyyy-MM-dd HH:mm";

    public static String timestamp() {
        long timestamp = System.currentTimeMillis() / 1000;
        return String.valueOf(timestamp);
    }

    public static long timestampLong() {
        return System.currentTimeMillis() / 1000;
    }

    public static String toDatetime(long timeSeconds) {
        return DateUtils.toString(timeSeconds, PATTERN_DATETIME);
    }

    public static String toDate(long timeSeconds) {
        return DateUtils.toString(timeSeconds, PATTERN_DATE);
    }

    public static String toString(long timeSeconds, String pattern) {
        // Converts seconds to the milliseconds that Date expects.
        Date dt = new Date(timeSeconds * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(dt);
    }

    public static String toHourMinute(long seconds) {
        // Example: 3725 s gives 62 minutes, then 1 hour and 2 minutes, so "1h2m"; 45 s gives
        // "45s", and exactly 60 s also gives "60s" because the minute branch needs more than 60.
        int minutes = (int) (seconds/60);
        int hours = minutes / 60;
        minutes = minutes % 60;

        StringBuilder stringBuilder = new StringBuilder();
        if (hours > 0) {
            stringBuilder.append(hours);
            stringBuilder.append("h");
        }
        if (seconds > 60) {
            stringBuilder.append(minutes);
            stringBuilder.append("m");
        } else {
            stringBuilder.append(seconds);
            stringBuilder.append("s");
        }
        return stringBuilder.toString();
    }

    public static long toTimestamp(String dateString, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date dt = new Date();
        try {
            dt = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            // If parsing fails, dt keeps the current time, so the method returns the current time
            // in seconds rather than signalling an error.
            AppLog.input.error(e);
        }
        return dt.getTime() / 1000;
    }

    public static long todayTimesamp() {
        return toDateTimesamp(timestampLong());
    }

    public static String todayTimesampString() {
        return String.valueOf(toTimestamp(toDate(timestampLong()), PATTERN_DATE));
    }

    public static long toDateTimesamp(long timestamp) {
        // Truncates to local midnight: for example, 14:30 on a given day becomes that day's 00:00,
        // in seconds.
        return toTimestamp(toDate(timestamp), PATTERN_DATE);
    }

    public static String toFormatText(String timestampText) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date compare_timestamp = new Date();
        try {
            compare_timestamp = simpleDateFormat.parse(timestampText);
        } catch (ParseException e) {
            // An unparseable string leaves the current time in place, so it is reported as just
            // now.
            AppLog.input.error(e);
        }
        if (compare_timestamp == null) {
            return null;
        }
        Date now = new Date();
        long diff = now.getTime() - compare_timestamp.getTime();
        // Thresholds are in milliseconds and checked from largest: over 7 days returns the input
        // unchanged, then whole days, hours and minutes, else just now. For example, 90 minutes
        // ago is 5,400,000 ms, which gives "1个小时前".
        if (diff > 7 * 24 * 3600 * 1000) {
            return timestampText;
        } else if (diff > 24 * 3600 * 1000) {
            diff /= (24 * 3600 * 1000);
            return diff + "天前";
        } else if (diff > 3600 * 1000) {
            diff /= (3600 * 1000);
            return diff + "个小时前";
        } else if (diff > 60 * 1000) {
            diff /= (60 * 1000);
            return diff + "分钟前";
        } else {
            return "刚刚";
        }
    }
}
