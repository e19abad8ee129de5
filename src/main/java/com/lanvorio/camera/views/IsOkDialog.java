package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * Short result notice: an icon and a message. Type 0 shows the success icon, any other type the
 * failure icon. The caller dismisses it.
 */
public class IsOkDialog extends Dialog {

    private final ImageView ivState;
    private final TextView tvMsg;

    public IsOkDialog(Context context) {
        super(context, R.style.Theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_is_ok, null);
        setContentView(view);
        ivState = view.findViewById(R.id.iv_state);
        tvMsg = view.findViewById(R.id.tv_msg);
    }

    public void show(int type, String msg) {
        ivState.setImageResource(type == 0 ? R.mipmap.dlg_icon_ok : R.mipmap.dlg_icon_fail);
        tvMsg.setText(msg);
        show();
    }
}
