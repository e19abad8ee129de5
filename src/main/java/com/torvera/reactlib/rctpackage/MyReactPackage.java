package com.torvera.reactlib.rctpackage;

import com.facebook.react.ReactPackage;

/** The app's own native package for its React Native screens (it adds no module in this build). */
public class MyReactPackage implements ReactPackage {
}
