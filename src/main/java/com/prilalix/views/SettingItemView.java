package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvorio.camera.R;

/** A settings row: its name on the left, a value and an arrow on the right. */
public class SettingItemView extends RelativeLayout {
    private final TextView tvLeft, tvRight, tvArrow;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        tvLeft = findViewById(R.id.tv_setting_left);
        tvRight = findViewById(R.id.tv_setting_right);
        tvArrow = findViewById(R.id.tv_setting_arrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        tvLeft.setText(a.getString(R.styleable.SettingItemView_leftText));
        a.recycle();
    }

    public String getLeftText() {
        return tvLeft.getText().toString();
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /** Shows or hides the arrow that says the row opens a screen. */
    public void setRightVisibility(int visibility) {
        tvArrow.setVisibility(visibility);
    }
}
