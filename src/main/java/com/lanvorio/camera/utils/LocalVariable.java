package com.lanvorio.camera.utils;

import java.util.Calendar;
import java.util.Date;

/** Day arithmetic for alarm queries. */
public class LocalVariable {

    /** The same time of day, days earlier. */
    public static Date getDateBefore(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    /** The last millisecond (23:59:59.999) of the day days earlier. */
    public static Date getDateBeforeNight(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDateBefore(date, days));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
