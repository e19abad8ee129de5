package com.lanvorio.camera.activity.adddev;

import com.lanvorio.camera.base.TargetActivity;

/** Adds a device by scanning its QR code (its screen is not part of this build: title and extras only). */
public class AddQRcodeActivity extends TargetActivity {
}
