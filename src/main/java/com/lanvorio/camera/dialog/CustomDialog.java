package com.lanvorio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * Confirm dialog whose message is picked by type (3: leave adding a device). Confirm runs the
 * listener's onCancel (the caller closes the dialog and the screen there); cancel only closes.
 */
public class CustomDialog extends Dialog {

    public interface onBtnCancelListener {
        void onCancel();
    }

    public CustomDialog(Context context, int type, onBtnCancelListener listener) {
        super(context, R.style.Theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_confirm, null);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(type == 3 ? R.string.custom_dlg_quit_add : R.string.custom_dlg_confirm);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onCancel());
    }
}
