package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Battery state of a device (its screen is not part of this build: title and extras only). */
public class BatteryPowerActivity extends TargetActivity {
}
