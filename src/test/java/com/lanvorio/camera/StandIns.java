package com.lanvorio.camera;

import android.os.Looper;

import org.robolectric.Shadows;

import MNSDK.MNJni;
import standin.cloud.CloudServer;

/** Test helper: starts the stand-ins (fresh state) and runs the main looper until the app is idle. */
public final class StandIns {
    private StandIns() {
    }

    /** Starts the cloud server stand-in (once per JVM) and resets both stand-ins to their seeds. */
    public static synchronized void start() {
        CloudServer.start();
        CloudServer.reset();
        MNJni.Reset();
        ServerApi.setHost();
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
