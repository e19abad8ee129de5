/*
 * Shows an input prefilled with the current code. OK hands the trimmed code to the callback and
 * closes the dialog, while cancel only closes it.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanvorio.camera.R;

/** Hidden test switch: points the app at the server of another country code. */
public class ChangeDomainDialog extends Dialog {
    public interface ChangeDomainCallBack {
        void onChangeDomain(String countryCode);
    }

    public ChangeDomainDialog(Context context, String code, ChangeDomainCallBack callBack) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_change_domain);
        EditText etCode = findViewById(R.id.et_domain_code);
        etCode.setText(code);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String countryCode = etCode.getText().toString().trim();
            // An empty or blank entry keeps the dialog open and calls nothing, so the callback
            // never receives an empty code.
            if (!TextUtils.isEmpty(countryCode)) {
                callBack.onChangeDomain(countryCode);
                dismiss();
            }
        });
    }
}
