package com.lanvorio.camera.activity.adddev;

import com.lanvorio.camera.base.TargetActivity;

/** Help for a device that is offline (its screen is not part of this build: title and extras only). */
public class DevHelpActivity extends TargetActivity {
}
