/*
 * Shows a spinner that an outside touch cannot close, with a tint that can be changed. It closes
 * itself after a timeout that is read when show() runs, so set the timeout before showing.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;

/** A modal spinner shown while a request runs. */
public class LoadingDialog extends Dialog {
    private final ProgressBar progressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int timeOutSeconds;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.loading_progress);
    }

    public void setLoadingAVColor(int colorRes) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    /** Dismisses the dialog by itself after the given seconds. */
    public void setTimeOut(int seconds) {
        timeOutSeconds = seconds;
    }

    @Override
    public void show() {
        super.show();
        // Clears a timeout left over from an earlier show, so showing again restarts the countdown
        // instead of queuing a second dismiss.
        handler.removeCallbacksAndMessages(null);
        // Converts with a long multiply, e.g. 15 gives a 15000 ms delay; zero or a negative value
        // sets no timeout.
        if (timeOutSeconds > 0) handler.postDelayed(this::dismiss, timeOutSeconds * 1000L);
    }

    @Override
    public void dismiss() {
        // Cancels a pending timeout, so a manual dismiss is not followed by a late one; the
        // isShowing check lets dismiss run when the dialog is already closed.
        handler.removeCallbacksAndMessages(null);
        if (isShowing()) super.dismiss();
    }
}
