package com.lanvorio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.CountryCodeBean;

/**
 * Tells that the account belongs to another region than the one chosen: sign in to the account's
 * region (onOldLoginDomainSate) or keep the chosen one (onLoginDomainSucc).
 */
public class CoutryTipDialog extends Dialog {
    public interface OnSuccCallback {
        void onLoginDomainSucc();

        void onOldLoginDomainSate();

        void onSucc(CountryCodeBean.AreasBean areasBean);
    }

    private final TextView tvMsg;
    private final TextView tvOld;
    private final TextView tvNow;

    public CoutryTipDialog(Context context, int type, OnSuccCallback callback) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_coutry_tip);
        setCanceledOnTouchOutside(false);
        tvMsg = findViewById(R.id.tv_coutry_msg);
        tvOld = findViewById(R.id.tv_coutry_old);
        tvNow = findViewById(R.id.tv_coutry_now);
        tvOld.setOnClickListener(v -> callback.onOldLoginDomainSate());
        tvNow.setOnClickListener(v -> {
            dismiss();
            callback.onLoginDomainSucc();
        });
    }

    /** Button texts of the region question. */
    public void setBtnTxt() {
        tvOld.setText(R.string.coutry_tip_use_account_region);
        tvNow.setText(R.string.coutry_tip_keep_region);
    }

    /** The account's region and the region chosen now. */
    public void setSeverDataLogin(String accountArea, String chosenArea) {
        tvMsg.setText(getContext().getString(R.string.coutry_tip_msg, accountArea, chosenArea));
    }
}
