package com.lanvorio.camera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * The settings row under its older name: the same row, with the left text set from code, a status
 * text on the right and an image in place of the arrow.
 */
public class SettingItemView extends com.prilalix.views.SettingItemView {

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftText(String text) {
        ((TextView) findViewById(R.id.tv_setting_left)).setText(text);
    }

    public void setStatusDescription(String text) {
        setRightText(text);
    }

    public void setRightImage(int resId) {
        TextView end = findViewById(R.id.tv_setting_arrow);
        end.setText(null);
        end.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }
}
