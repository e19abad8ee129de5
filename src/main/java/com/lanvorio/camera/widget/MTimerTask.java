/*
 * All ticks run on the main looper through one reused Runnable. Period, remaining count and the
 * running flag are shared by postDelayed, the tick and stopPostDelay, and calling postDelayed
 * again cancels the earlier run before starting over.
 */
package com.lanvorio.camera.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main thread: postDelayed(period, count) calls OnTimerRun every period
 * ms, count times, then OnTimerFinished; stopPostDelay stops it without OnTimerFinished.
 */
public class MTimerTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnTimerListener listener;
    private long period;
    private long left;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            listener.OnTimerRun();
            // Checked after OnTimerRun, so a listener that calls stopPostDelay inside it ends the
            // run without OnTimerFinished; e.g. a count of 3 gives three OnTimerRun calls and then
            // OnTimerFinished.
            if (!running) return;
            if (left > 0) {
                handler.postDelayed(this, period);
            } else {
                running = false;
                listener.OnTimerFinished();
            }
        }
    };

    public MTimerTask(OnTimerListener listener) {
        this.listener = listener;
    }

    public void postDelayed(long period, long count) {
        stopPostDelay();
        this.period = period;
        left = count;
        // A count of zero or less posts nothing and never calls OnTimerFinished; the first tick
        // comes a full period after the call.
        running = count > 0;
        if (running) handler.postDelayed(tick, period);
    }

    public void stopPostDelay() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public interface OnTimerListener {
        void OnTimerRun();

        void OnTimerFinished();
    }
}
