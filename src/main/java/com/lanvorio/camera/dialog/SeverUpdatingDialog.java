package com.lanvorio.camera.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lanvorio.camera.R;

/** Tells that the cloud is being upgraded. */
public class SeverUpdatingDialog extends Dialog {
    public interface OnClickCallback {
        void onClickToFinish();
    }

    public SeverUpdatingDialog(Context context, OnClickCallback callback) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_sever_updating);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            callback.onClickToFinish();
        });
    }
}
