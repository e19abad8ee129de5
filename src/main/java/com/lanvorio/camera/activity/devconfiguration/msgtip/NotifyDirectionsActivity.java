package com.lanvorio.camera.activity.devconfiguration.msgtip;

import com.lanvorio.camera.base.TargetActivity;

/** Opened by the alarm settings screens to explain notifications; its own screen is not part of this project. */
public class NotifyDirectionsActivity extends TargetActivity {
}
