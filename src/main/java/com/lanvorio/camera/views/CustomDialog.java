package com.lanvorio.camera.views;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.presenter.viewinface.NewNameBackView;

/** Asks for a new name (e.g. type "devName" for a device); an empty name is not taken. */
public class CustomDialog extends Dialog {
    private final EditText etContent;

    public CustomDialog(Activity activity, String title, String type, String hint, NewNameBackView backView) {
        super(activity);
        setContentView(R.layout.dialog_custom);
        TextView tvTitle = findViewById(R.id.tv_custom_title);
        tvTitle.setText(title == null || title.isEmpty() ? activity.getString(R.string.dev_rename) : title);
        etContent = findViewById(R.id.et_custom_content);
        etContent.setHint(hint);
        findViewById(R.id.tv_custom_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_custom_ok).setOnClickListener(v -> {
            String name = etContent.getText().toString().trim();
            if (name.isEmpty()) return;
            dismiss();
            backView.newNameCallBack(name);
        });
    }

    public void setContent(String content) {
        etContent.setText(content);
        etContent.setSelection(etContent.getText().length());
    }
}
