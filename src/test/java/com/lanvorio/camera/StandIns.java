package com.lanvorio.camera;

import android.os.Looper;

import com.prilalix.okhttp.OkHttpUtils;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import MNSDK.MNJni;
import standin.cloud.CloudServer;

/** Test helper: starts the stand-ins (fresh state) and runs the main looper until the app is idle. */
public final class StandIns {
    private StandIns() {
    }

    /** RxJava tasks scheduled and not yet finished (the io work of the device-config managers). */
    private static final AtomicInteger rxTasks = new AtomicInteger();

    /** Starts the cloud server stand-in (once per JVM) and resets both stand-ins to their seeds. */
    public static synchronized void start() {
        RxJavaPlugins.setScheduleHandler(task -> {
            rxTasks.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    rxTasks.decrementAndGet();
                }
            };
        });
        CloudServer.start();
        CloudServer.reset();
        MNJni.Reset();
        ServerApi.setHost();
        // ButterKnife re-arms its click guard through a post that a finished test may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the app's double-tap guard remembers the last click of a finished test (the clock starts again)
        ReflectionHelpers.setStaticField(com.lanvorio.camera.utils.Utils.class, "lastClickTime", android.os.SystemClock.uptimeMillis() - 1000);
    }

    /**
     * Runs posted main-thread work until the app is quiet: nothing left on the main looper, no HTTP
     * call in flight and no background task of the app's thread pool running (at most ~5 s).
     */
    public static void idle() {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 5; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            okhttp3.Dispatcher http = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            boolean busy = http.runningCallsCount() + http.queuedCallsCount() > 0
                    || pending((ThreadPoolExecutor) BaseApplication.threadPool)
                    || rxTasks.get() > 0 || deviceThreads()
                    || !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A task handed to the pool has not finished (counted from the hand-off, before a thread takes it). */
    private static boolean pending(ThreadPoolExecutor pool) {
        return pool.getTaskCount() > pool.getCompletedTaskCount();
    }

    /** A device stand-in thread (tunnel reply) is still running. */
    private static boolean deviceThreads() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("MNJni-") && t.isAlive()) return true;
        }
        return false;
    }
}
