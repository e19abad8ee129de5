package com.lanvorio.camera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * One settings row: a label on the left, a short status text and an image on the right.
 */
public class SettingItemView extends LinearLayout {

    private final TextView tvLeft;
    private final TextView tvStatus;
    private final ImageView ivRight;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        tvLeft = findViewById(R.id.tv_setting_left);
        tvStatus = findViewById(R.id.tv_setting_status);
        ivRight = findViewById(R.id.iv_setting_right);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public String getLeftText() {
        return tvLeft.getText().toString();
    }

    public void setStatusDescription(String text) {
        tvStatus.setText(text);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setTag(resId);
    }
}
