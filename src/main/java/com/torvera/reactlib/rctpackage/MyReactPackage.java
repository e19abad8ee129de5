package com.torvera.reactlib.rctpackage;

import com.facebook.react.ReactPackage;

/** The app's own React Native package (the native side the settings screen may call). */
public class MyReactPackage implements ReactPackage {
}
