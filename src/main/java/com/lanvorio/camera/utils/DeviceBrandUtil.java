package com.lanvorio.camera.utils;

import android.os.Build;

/** The phone's maker, for the vendor push channel it delivers through. */
public class DeviceBrandUtil {
    public static boolean isOppoDevice() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isViVoDevice() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
