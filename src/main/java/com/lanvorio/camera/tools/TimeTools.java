package com.lanvorio.camera.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Time texts. */
public class TimeTools {

    /** A duration in ms written with the pattern, e.g. "mm:ss" gives 01:05 for 65000. */
    public static String sTimeToString(String pattern, long durationMs) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMs));
    }
}
