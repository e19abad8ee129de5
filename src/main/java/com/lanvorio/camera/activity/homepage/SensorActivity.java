package com.lanvorio.camera.activity.homepage;

import com.lanvorio.camera.base.TargetActivity;

/** State of a sensor device (its screen is not part of this build: title and extras only). */
public class SensorActivity extends TargetActivity {
}
