package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Cloud storage service of a device (its screen is not part of this build: title and extras only). */
public class DevServiceActivity extends TargetActivity {
}
