package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Sets the cover picture of a device (its screen is not part of this build: title and extras only). */
public class DevSetCoverActivity extends TargetActivity {
}
