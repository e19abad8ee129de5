package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Opened by the advanced device settings to change the frame rate; its own screen is not part of this project. */
public class DevVideoFpsActivity extends TargetActivity {
}
