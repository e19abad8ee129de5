package com.lanvorio.camera.modules.ring;

import com.lanvorio.camera.base.TargetActivity;

/** The doorbell ring screen; its own code is not part of this project. */
public class RingPlayTaskActivity extends TargetActivity {
}
