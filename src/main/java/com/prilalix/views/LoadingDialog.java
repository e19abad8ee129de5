package com.prilalix.views;

import android.content.Context;

/** The app's modal loading spinner, as the device screens name it. */
public class LoadingDialog extends com.lanvorio.camera.views.LoadingDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
