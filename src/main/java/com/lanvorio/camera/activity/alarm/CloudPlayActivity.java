/*
 * Keeps the current playback screen in a static field, set in onCreate and cleared in onDestroy.
 */
package com.lanvorio.camera.activity.alarm;

import android.os.Bundle;

import com.lanvorio.camera.base.TargetActivity;

/** Cloud playback of an alarm's recording. */
public class CloudPlayActivity extends TargetActivity {
    private static CloudPlayActivity instance;

    public static CloudPlayActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Clears only its own entry, so a newer instance created first is not lost.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
