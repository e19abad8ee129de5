/*
 * Makes an activity draw under a transparent status bar, chooses dark or light bar icons, and pads
 * a title view by the bar's height so it clears the bar.
 */
package com.lanvorio.camera.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusUtils {
    /** Draws the content under a transparent status bar. */
    public static void setFullScreenStatur(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Colour 0 is fully transparent; it takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // was added first.
        activity.getWindow().setStatusBarColor(0);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status-bar icons on a light background, or light ones. */
    public static void setLightStatusBarIcon(Activity activity, boolean dark) {
        // The light status bar flag exists from API 23 (M); on older systems the icons stay as
        // they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Moves a title bar below the status bar. */
    public static void setPaddingSmart(Activity activity, View view) {
        int height = getStatusBarHeight(activity);
        // Adds the height to the existing top padding, so calling this twice on one view pads it
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        // A fixed height grows by the same amount so the content is not squeezed; MATCH_PARENT and
        // WRAP_CONTENT are negative and stay unchanged.
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += height;
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
