package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

/**
 * Stand-in for the package list React Native's autolinking generates: this app links no
 * third-party packages, so the list starts empty (and can be added to).
 */
public class PackageList {
    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
