/*
 * Receives Meizu push registration callbacks and passes each one unchanged to the
 * MeizuPushReceiver base class.
 */
package com.lanvorio.camera;

import android.content.Context;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuMnReceiver extends MeizuPushReceiver{
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }
}
