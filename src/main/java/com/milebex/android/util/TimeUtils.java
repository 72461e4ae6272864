/*
 * Produces the current time as a millisecond string or as whole seconds, and formats dates with
 * patterns.
 */
package com.milebex.android.util;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String nowTimestamp() {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        return String.valueOf(timestamp.getTime());
    }

    public static String formatTime(long timeInMillis) {
        String pattern;
        Date date;
        // Times from today show only the hour and minute, and times from any other day add the
        // abbreviated month and the day.
        if (DateUtils.isToday(timeInMillis)) {
            pattern = "kk:mm";
            date = new Date(timeInMillis);
        } else {
            pattern = "MMM dd kk:mm";
            date = new Date(timeInMillis);
        }

        return DateFormat.format(pattern, date).toString();
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String format(Date date, String pattern) {
        // A new formatter is created on each call and uses the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    // The first ten digits of the millisecond timestamp are the seconds.
    public static long currentSeconds() {
        // This holds only while the millisecond count has thirteen digits.
        return Long.parseLong(nowTimestamp().substring(0, 10));
    }
}
