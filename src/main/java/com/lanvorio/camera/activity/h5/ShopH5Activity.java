package com.lanvorio.camera.activity.h5;

import android.app.Activity;
import android.content.Intent;

import com.lanvorio.camera.base.TargetActivity;

/** The shop's web page (here: buying mobile data for a 4G device). */
public class ShopH5Activity extends TargetActivity {
    public static void gotoBuy4GFlow(Activity activity, String deviceId) {
        activity.startActivity(new Intent(activity, ShopH5Activity.class).putExtra("deviceId", deviceId));
    }
}
