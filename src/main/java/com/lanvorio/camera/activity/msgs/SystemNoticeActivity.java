/*
 * Keeps the open notice screen reachable through getInstance: onCreate records it and onDestroy
 * clears it.
 */
package com.lanvorio.camera.activity.msgs;

import android.os.Bundle;

import com.lanvorio.camera.base.TargetActivity;

/** The list of system notices. */
public class SystemNoticeActivity extends TargetActivity {
    private static SystemNoticeActivity instance;

    public static SystemNoticeActivity getInstance() {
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
