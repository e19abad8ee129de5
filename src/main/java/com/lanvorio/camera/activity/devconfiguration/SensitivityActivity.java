package com.lanvorio.camera.activity.devconfiguration;

import android.content.Intent;

import com.lanvorio.camera.base.TargetActivity;

/**
 * Opened by the alarm settings to choose the push sensitivity; its own screen is not part of this
 * project. It returns the sensitivity it was given.
 */
public class SensitivityActivity extends TargetActivity {
    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("sensitivity", getIntent().getIntExtra("sensitivity", 1)));
        super.finish();
    }
}
