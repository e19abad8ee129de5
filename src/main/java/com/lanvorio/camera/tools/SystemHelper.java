/*
 * Asks ActivityManager whether the app's own process is the foreground one, and can move the app's
 * first task to the front.
 */
package com.lanvorio.camera.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether the app is in front, and bringing it there. */
public class SystemHelper {
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matches by the app's process name, and only that entry's importance decides; a
            // process that is not listed counts as not in front.
            if (info.processName.equals(context.getApplicationInfo().processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Moves the app's task to the front. */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            // Brings forward the first task getAppTasks returns; with no tasks nothing happens.
            tasks.get(0).moveToFront();
        }
    }
}
