package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for MiPush's client calls used by the app. */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    /** Removes the notifications the push service has shown for this app. */
    public static void clearNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
