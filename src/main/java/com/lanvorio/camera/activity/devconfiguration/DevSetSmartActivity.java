package com.lanvorio.camera.activity.devconfiguration;

import android.content.Intent;

import com.lanvorio.camera.base.TargetActivity;
import com.lanvorio.camera.utils.Constants;

/**
 * Opened by the alarm settings to choose the motion detection sensitivity; its own screen is not
 * part of this project. It returns (result 20) the level it was given, and re-arms the opener.
 */
public class DevSetSmartActivity extends TargetActivity {
    @Override
    public void finish() {
        setResult(20, new Intent().putExtra("level", getIntent().getIntExtra("sensitivity", 50)));
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.isAbout = false;
    }
}
