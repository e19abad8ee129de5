package com.lanvorio.camera.activity.devconfiguration.alarmplan;

import com.lanvorio.camera.base.TargetActivity;

/** Opened by the advanced push settings for an alarm type's time plan; its own screen is not part of this project. */
public class DevSetAlarmPlanActivity extends TargetActivity {
}
