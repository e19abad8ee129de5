/*
 * Both choices close the dialog and then report true or false to the listener, if one is set; the
 * cancel entry only closes.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanvorio.camera.R;

/** Lets the user turn all push notifications on or off; the current choice is marked. */
public class UserPushEnableDlg extends Dialog {

    public interface OnUserPushLinstener {
        void onUserPushEnable(boolean isEnable);
    }

    private final TextView tvOn;
    private final TextView tvOff;
    private OnUserPushLinstener linstener;

    public UserPushEnableDlg(Context context) {
        super(context);
        setContentView(R.layout.dlg_user_push);
        tvOn = findViewById(R.id.tv_push_on);
        tvOff = findViewById(R.id.tv_push_off);
        tvOn.setOnClickListener(v -> choose(true));
        tvOff.setOnClickListener(v -> choose(false));
        findViewById(R.id.tv_push_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnUserPushLinstener(OnUserPushLinstener linstener) {
        this.linstener = linstener;
    }

    /** enable: 1 push is on now, 0 off. */
    public void showDlg(int enable) {
        tvOn.setSelected(enable == 1);
        // Any value other than 1 marks off, so exactly one of the two choices is selected.
        tvOff.setSelected(enable != 1);
        show();
    }

    private void choose(boolean enable) {
        // Dismissed before the callback, so the listener reacts with the dialog already closed;
        // with no listener set, a tap still closes it.
        dismiss();
        if (linstener != null) linstener.onUserPushEnable(enable);
    }
}
