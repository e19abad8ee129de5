package com.lanvorio.camera.utils;

import android.os.CountDownTimer;

/** A countdown whose ticks and end run on the main thread. */
public abstract class CountDownTimerUtils extends CountDownTimer {
    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
