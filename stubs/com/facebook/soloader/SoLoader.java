package com.facebook.soloader;

import android.content.Context;

/**
 * Stand-in for Facebook's SoLoader, the loader of React Native's native libraries. The served
 * library fails under Robolectric (the host gives no native library folder) and React Native's
 * native code cannot run on a desktop JVM, so init only marks the loader ready; the React Native
 * stand-in refuses to start a root view before that.
 */
public class SoLoader {
    private static Context context;

    public static void init(Context context, boolean nativeExopackage) {
        SoLoader.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
