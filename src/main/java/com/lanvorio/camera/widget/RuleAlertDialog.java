/*
 * builder() must run first: it inflates the layout and creates the dialog that every setter and
 * show() use. Setters return this so the calls chain, ending in show(). Each button setter shows
 * its button and rewires its click, and the divider between the buttons is checked again each
 * time.
 */
package com.lanvorio.camera.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * Alert in builder style: a title (hidden when null), a message and up to two buttons. A button
 * closes the dialog, then runs its listener (if any). Only the buttons that were set are shown.
 */
public class RuleAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View vLine;

    public RuleAlertDialog(Context context) {
        this.context = context;
    }

    public RuleAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule_alert, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMsg = view.findViewById(R.id.tv_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        vLine = view.findViewById(R.id.v_line);
        dialog = new Dialog(context, R.style.Theme_dialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px wide display.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        return this;
    }

    public RuleAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        // A null title hides the title row; an empty string keeps it visible and blank.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public RuleAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public RuleAlertDialog setMsgAlignStyle(int gravity) {
        tvMsg.setGravity(gravity);
        return this;
    }

    public RuleAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Calling a button setter again replaces that button's text and listener.
     */
    public RuleAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public RuleAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public RuleAlertDialog setNegativeBtnColor(int color) {
        btnNeg.setTextColor(color);
        return this;
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // Dismissed before the listener runs, so anything the listener opens appears after
            // this dialog has closed.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Checked after this button is made visible: with one button set the divider is hidden,
        // and once both are set it shows.
        vLine.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog stays cancelable by the back key unless setCancelable(false) was called.
     */
    public void show() {
        dialog.show();
    }
}
