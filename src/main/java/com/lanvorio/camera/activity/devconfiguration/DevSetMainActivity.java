package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Settings of a device (its screen is not part of this build: title and extras only). */
public class DevSetMainActivity extends TargetActivity {
}
