package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** A device's settings screen. */
public class DevSetMainActivity extends TargetActivity {
}
