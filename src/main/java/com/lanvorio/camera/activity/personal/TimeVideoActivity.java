/*
 * Keeps the open time-machine screen reachable through getInstance: onCreate records it and
 * onDestroy clears it.
 */
package com.lanvorio.camera.activity.personal;

import android.os.Bundle;

import com.lanvorio.camera.base.TargetActivity;

/** The time-machine (shared time-lapse) video screen. */
public class TimeVideoActivity extends TargetActivity {
    private static TimeVideoActivity instance;

    public static TimeVideoActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so an older screen ending never wipes a newer
        // one's entry.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
