package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that tells its listener where the end of the progress lies (x in
 * pixels), so a marker can follow it; onFinish comes when the bar is full.
 */
public class SaundProgressBar extends ProgressBar {
    private onLoadingCallBackListener listener;

    public interface onLoadingCallBackListener {
        void onLoadingCallBack(ProgressBar progressBar, int dx);

        void onFinish(ProgressBar progressBar, int dx);
    }

    public SaundProgressBar(Context context) {
        this(context, null);
    }

    public SaundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public SaundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadingCallBackListener(onLoadingCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (listener == null || getMax() <= 0) {
            return;
        }
        int dx = (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / getMax();
        if (getProgress() >= getMax()) {
            listener.onFinish(this, dx);
        } else {
            listener.onLoadingCallBack(this, dx);
        }
    }
}
