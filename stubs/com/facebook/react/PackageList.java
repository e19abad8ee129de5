package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

/**
 * Stand-in for the list of packages React Native's build generates from the app's JavaScript
 * dependencies; the app links none, so the list starts empty and the app adds its own.
 */
public class PackageList {
    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
