package com.lanvorio.camera.activity.homepage;

import com.lanvorio.camera.base.TargetActivity;

/** Web page of an advert (its screen is not part of this build: title and extras only). */
public class AdWebActivity extends TargetActivity {
}
