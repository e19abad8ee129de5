package com.lanvorio.camera.activity.homepage;

import com.lanvorio.camera.base.TargetActivity;

/** Live view of an NVR's channels (its screen is not part of this build: title and extras only). */
public class LiveNvrPlayActivity extends TargetActivity {
}
