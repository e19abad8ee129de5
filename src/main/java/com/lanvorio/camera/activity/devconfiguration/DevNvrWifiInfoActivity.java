package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Network info of an NVR and its channels (its screen is not part of this build: title and extras only). */
public class DevNvrWifiInfoActivity extends TargetActivity {
}
