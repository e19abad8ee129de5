package com.lanvorio.camera.activity.homepage;

import com.lanvorio.camera.base.TargetActivity;

/** Sorts the device list (its screen is not part of this build: title and extras only). */
public class SortDevActivity extends TargetActivity {
}
