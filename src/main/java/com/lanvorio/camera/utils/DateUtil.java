/*
 * Formats millisecond times as text in the default locale and time zone, and names week days from
 * the week_days string array.
 */
package com.lanvorio.camera.utils;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_TIME_FORMAT = "HH:mm:ss";

    public static String getStringDateByLong(long time, String format) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers or threads.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    public static String getCurrentStringDate(String format) {
        return getStringDateByLong(System.currentTimeMillis(), format);
    }

    /** Name of the week day, 0 = Sunday ... 6 = Saturday. */
    public static String getWeakDayByNo(int no) {
        String[] days = BaseApplication.getContext().getResources().getStringArray(R.array.week_days);
        // Wraps any int into 0..6, negatives too: -1 gives ((-1 % 7) + 7) % 7 = 6, Saturday, and 8
        // gives 1.
        return days[((no % 7) + 7) % 7];
    }
}
