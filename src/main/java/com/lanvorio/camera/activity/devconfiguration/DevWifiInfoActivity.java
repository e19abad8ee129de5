package com.lanvorio.camera.activity.devconfiguration;

import com.lanvorio.camera.base.TargetActivity;

/** Wi-Fi info of a device (its screen is not part of this build: title and extras only). */
public class DevWifiInfoActivity extends TargetActivity {
}
