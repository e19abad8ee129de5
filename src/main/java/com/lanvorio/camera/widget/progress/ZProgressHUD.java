/*
 * A loading dialog in the loading style whose message line stays as the layout sets it until
 * setMessage fills it and makes it visible.
 */
package com.lanvorio.camera.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvorio.camera.R;

/** A spinner with a message, shown while a request runs. */
public class ZProgressHUD extends Dialog {
    private final TextView tvMessage;

    /**
     * Private, so instances come from getInstance, which builds a new dialog on every call rather
     * than sharing one.
     */
    private ZProgressHUD(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        // A touch outside does not close it; the Dialog default still lets the back key cancel it.
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.loading_message);
    }

    public static ZProgressHUD getInstance(Context context) {
        return new ZProgressHUD(context);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }

    /** Only the default spinner exists. */
    public void setSpinnerType(int type) {
    }
}
