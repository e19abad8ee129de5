package com.lanvorio.camera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Times of day as the cloud stores them (UTC, "HH:mm:ss") shown in the phone's time zone. */
public class UTCTime {

    /** "20:00:00" UTC in the given format of the local zone, e.g. "04:00" in UTC+8; the input itself when unreadable. */
    public static String getLocalZoneTimeString(String time, String format) {
        try {
            SimpleDateFormat utc = new SimpleDateFormat("HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Calendar parsed = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            parsed.setTime(utc.parse(time));
            day.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            day.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            day.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
            return new SimpleDateFormat(format, Locale.US).format(day.getTime());
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
