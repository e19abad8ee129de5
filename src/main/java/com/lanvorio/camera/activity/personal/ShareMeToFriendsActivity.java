package com.lanvorio.camera.activity.personal;

import com.lanvorio.camera.base.TargetActivity;

/** Shares an own device with friends (its screen is not part of this build: title and extras only). */
public class ShareMeToFriendsActivity extends TargetActivity {
}
