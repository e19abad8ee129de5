/*
 * Shows short toasts from any thread by posting to the main handler; one static toast is kept and
 * the previous one is cancelled first, so messages replace each other instead of queueing.
 */
package com.lanvorio.camera.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.lanvorio.camera.BaseApplication;

public class ToastUtils {
    private static Toast toast;

    private static void show(String msg, int gravity, int yOffset) {
        BaseApplication.mainHandler.post(() -> {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
            // Gravity 0 keeps the system's default position.
            if (gravity != 0) toast.setGravity(gravity, 0, yOffset);
            toast.show();
        });
    }

    public static void MyToast(String msg) {
        show(msg, 0, 0);
    }

    public static void MyToastCenter(String msg) {
        show(msg, Gravity.CENTER, 0);
    }

    public static void MyToastC(String msg) {
        show(msg, Gravity.CENTER, 0);
    }

    public static void MyToastBottom(String msg) {
        show(msg, Gravity.BOTTOM, DensityUtil.dip2px(BaseApplication.getContext(), 80));
    }
}
