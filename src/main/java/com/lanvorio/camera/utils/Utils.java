package com.lanvorio.camera.utils;

import android.os.SystemClock;
import android.provider.Settings;

import com.lanvorio.camera.BaseApplication;

import java.util.UUID;

public class Utils {
    /** A stable id of this installation, sent with sign-ins ("uuid"). */
    public static String getUniqueDeviceID() {
        String id = SharedPreferUtils.read("device_uuid", "uuid", "");
        if ("".equals(id)) {
            String androidId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            id = androidId != null ? androidId : UUID.randomUUID().toString();
            SharedPreferUtils.write("device_uuid", "uuid", id);
        }
        return id;
    }

    private static long lastClickTime;

    /** True for a click that follows the previous one within half a second (a double tap to ignore). */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now > lastClickTime && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
