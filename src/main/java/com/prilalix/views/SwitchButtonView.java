package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/** The titled switch row of the advanced settings screens (see CompoundSwitchView). */
public class SwitchButtonView extends CompoundSwitchView {
    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
