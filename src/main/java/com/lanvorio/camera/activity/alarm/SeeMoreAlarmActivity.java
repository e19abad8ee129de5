package com.lanvorio.camera.activity.alarm;

import com.lanvorio.camera.base.TargetActivity;

/** All cloud alarms of one device (extra "device_info"), opened from the live page's alarm tab. */
public class SeeMoreAlarmActivity extends TargetActivity {
}
