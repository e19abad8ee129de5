package com.lanvorio.camera.activity.personal;

import com.lanvorio.camera.base.TargetActivity;

/** A device others share with the user (its screen is not part of this build: title and extras only). */
public class ShareOtherToMeActivity extends TargetActivity {
}
