package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lanvorio.camera.R;
import com.lanvorio.camera.databinding.ViewSwitchButtonBinding;

/**
 * A settings row: a title and an on/off switch image. A tap does not switch it: the screen that
 * handles the click sets the new state with setSwitch.
 */
public class CompoundSwitchView extends RelativeLayout {
    private final ViewSwitchButtonBinding binding;
    private boolean switchState;

    public CompoundSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSwitchButtonBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundSwitchView);
        binding.tvTitle.setText(a.getString(R.styleable.CompoundSwitchView_switchTitle));
        a.recycle();
        setSwitch(false);
    }

    public void setSwitch(boolean on) {
        switchState = on;
        binding.ivSwitch.setImageResource(on ? R.mipmap.st_switch_on : R.mipmap.st_switch_off);
    }

    public boolean getSwitchState() {
        return switchState;
    }

    public void setTitleColor(int color) {
        binding.tvTitle.setTextColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.ivSwitch.setAlpha(enabled ? 1f : 0.4f);
    }
}
