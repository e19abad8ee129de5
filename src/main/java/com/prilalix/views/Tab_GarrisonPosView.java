package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanvorio.camera.base.DevicesBean;

/** The garrison-position panel of the PTZ tab (its tab is not offered). */
public class Tab_GarrisonPosView extends LinearLayout {
    private DevicesBean mDevice;

    public Tab_GarrisonPosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeviceInfo(DevicesBean device) {
        mDevice = device;
    }
}
