package org.android.agoo.mezu;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

import anet.channel.util.Utils;

/**
 * Stand-in for the agoo (Alibaba push) Meizu channel receiver (not served by any registry): it
 * takes the Meizu registration into agoo's network layer, which keeps the app context.
 */
public class MeizuPushReceiver extends MzPushMessageReceiver {
    @Override
    public void onRegister(Context context, String pushId) {
        Utils.context = context.getApplicationContext();
    }
}
