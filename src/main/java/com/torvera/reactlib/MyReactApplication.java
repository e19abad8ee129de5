package com.torvera.reactlib;

import android.app.Application;

import com.lanvorio.camera.BaseApplication;

/** The application React Native runs in: the app's own. */
public class MyReactApplication {
    public static Application getApplication() {
        return BaseApplication.getInstance();
    }
}
