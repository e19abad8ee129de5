package com.lanvorio.camera.modules.ring;

import com.lanvorio.camera.base.TargetActivity;

/** Doorbell ring, live view and talk (its screen is not part of this build: title and extras only). */
public class RingPlayTaskActivity extends TargetActivity {
}
