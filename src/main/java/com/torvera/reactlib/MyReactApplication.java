package com.torvera.reactlib;

import android.app.Application;

import com.lanvorio.camera.BaseApplication;

/** The application that hosts the React Native screens: the app's own. */
public class MyReactApplication {
    public static Application getApplication() {
        return BaseApplication.getInstance();
    }
}
