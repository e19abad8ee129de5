package com.lanvorio.camera.modules.ring;

import com.lanvorio.camera.base.TargetActivity;

/** The doorbell's ring (incoming call) screen. */
public class RingPlayTaskActivity extends TargetActivity {
}
