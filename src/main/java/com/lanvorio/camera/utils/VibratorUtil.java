/*
 * Vibrates for the given milliseconds through the activity's vibrator service; a null activity or
 * a missing service does nothing.
 */
package com.lanvorio.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    public static void Vibrate(Activity activity, long milliseconds) {
        if (activity == null) return;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }
}
