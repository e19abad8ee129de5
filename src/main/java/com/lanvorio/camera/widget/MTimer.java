package com.lanvorio.camera.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot timer on the main thread: startTimer(ms) calls OnMTimerFinished once the time is
 * up, with how many times this timer has finished so far; stopTimer cancels it.
 */
public class MTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnMTimerListener listener;
    private int finished;
    private final Runnable finish = this::finish;

    public MTimer(OnMTimerListener listener) {
        this.listener = listener;
    }

    private void finish() {
        listener.OnMTimerFinished(++finished);
    }

    public void startTimer(int ms) {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, ms);
    }

    public void stopTimer() {
        handler.removeCallbacks(finish);
    }

    public interface OnMTimerListener {
        void OnMTimerFinished(int index);
    }
}
