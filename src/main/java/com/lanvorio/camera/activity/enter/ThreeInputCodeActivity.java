package com.lanvorio.camera.activity.enter;

import com.lanvorio.camera.base.TargetActivity;

/** Opened by the sign-in screens; its own screen is not part of this project. */
public class ThreeInputCodeActivity extends TargetActivity {
}
