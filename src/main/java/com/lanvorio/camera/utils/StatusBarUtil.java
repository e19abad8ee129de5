/*
 * Combines StatusUtils calls: content under a transparent status bar with dark icons, and a view
 * padded below the bar.
 */
package com.lanvorio.camera.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /** Transparent status bar with dark icons. */
    public static void darkMode(Activity activity) {
        StatusUtils.setFullScreenStatur(activity);
        StatusUtils.setLightStatusBarIcon(activity, true);
    }

    public static void setPaddingSmart(Activity activity, View view) {
        StatusUtils.setPaddingSmart(activity, view);
    }
}
