/*
 * Thin wrappers over android.util.Log that print only while isDebug is true.
 */
package com.lanvorio.camera.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Read on every call, so changing it takes effect at once for all logging here.
     */
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        // String.valueOf makes a null message print as "null".
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    /** Logs a message about one device (serial number). */
    public static void WriteLog(String tag, String sn, String msg) {
        if (isDebug) Log.i(tag, "[" + sn + "] " + msg);
    }
}
