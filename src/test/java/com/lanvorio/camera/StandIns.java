package com.lanvorio.camera;

import android.os.Looper;

import org.robolectric.Shadows;

/** Test helper: starts the stand-ins once per JVM and runs the main looper until the app is idle. */
public final class StandIns {
    private StandIns() {
    }

    public static synchronized void start() {
    }

    /** Runs posted main-thread work, waiting briefly for background replies, until nothing is left. */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
