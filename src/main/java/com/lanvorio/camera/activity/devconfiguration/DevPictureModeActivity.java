/*
 * Shows the picture-mode layout under a fixed title that is written directly into the code rather
 * than taken from string resources.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.os.Bundle;

import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;

/**
 * 图像模式
 */
public class DevPictureModeActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_dev_picture_mode);
        setTvTitle("图像模式");
    }
}
