package com.lanvorio.camera.activity.homepage;

import android.os.Bundle;

import com.lanvorio.camera.base.TargetActivity;

/** Live view of a camera (its screen is not part of this build: title and extras only). */
public class LivePlayActivity extends TargetActivity {
    /** The open live view (null when none is open): screens that end a device session close it. */
    public static LivePlayActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Instance == this) {
            Instance = null;
        }
    }
}
