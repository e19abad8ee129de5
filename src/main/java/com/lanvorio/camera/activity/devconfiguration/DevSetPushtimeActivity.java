package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Opened by the alarm settings to set the detection period; its own screen is not part of this project. */
public class DevSetPushtimeActivity extends TargetActivity {
}
