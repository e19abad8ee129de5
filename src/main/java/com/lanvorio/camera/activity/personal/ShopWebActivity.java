package com.lanvorio.camera.activity.personal;

import com.lanvorio.camera.base.TargetActivity;

/** Shop page (4G data plans) (its screen is not part of this build: title and extras only). */
public class ShopWebActivity extends TargetActivity {
}
