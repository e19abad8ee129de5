package com.lanvorio.camera.activity.devconfig_old;

import com.lanvorio.camera.base.TargetActivity;

/** Firmware upgrade of a device on the old protocol (its screen is not part of this build: title and extras only). */
public class Old_DevUpFirmActivity extends TargetActivity {
}
