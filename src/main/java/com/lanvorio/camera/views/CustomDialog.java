package com.lanvorio.camera.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.presenter.viewinface.NewNameBackView;

/**
 * Rename dialog: a title, an input field and cancel / confirm. Confirm hands the typed text to the
 * callback and leaves closing to the caller; cancel closes. Type "devName" titles it as the device
 * name when no title is given.
 */
public class CustomDialog extends Dialog {

    private final EditText etContent;

    public CustomDialog(Activity activity, String title, String type, String hint, NewNameBackView callBack) {
        super(activity, R.style.Theme_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_name, null);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        } else if ("devName".equals(type)) {
            tvTitle.setText(R.string.custom_dlg_dev_name);
        }
        etContent = view.findViewById(R.id.et_content);
        etContent.setHint(hint);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v ->
                callBack.newNameCallBack(etContent.getText().toString().trim()));
    }

    public void setContent(String content) {
        etContent.setText(content);
        etContent.setSelection(etContent.getText().length());
    }
}
