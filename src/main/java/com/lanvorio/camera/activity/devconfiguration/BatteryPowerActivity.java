/*
 * Publishes the open battery screen through a static instance: getInstance returns it between
 * onCreate and onDestroy, and null otherwise.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.os.Bundle;

import com.lanvorio.camera.base.TargetActivity;

/** The device's battery and power-warning screen (opened by the low-battery push). */
public class BatteryPowerActivity extends TargetActivity {
    private static BatteryPowerActivity instance;

    public static BatteryPowerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check stops this screen's teardown from clearing a newer screen that was
        // registered before it.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
