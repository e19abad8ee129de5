package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's instance manager (its JavaScript engine and bridge are native
 * Android libraries that cannot run on a desktop JVM). It keeps what the host hands it: the
 * bundle to run, the packages and the host's back handler; a back press goes to the host's
 * default (no JavaScript takes it); with developer support off no dev menu shows.
 */
public class ReactInstanceManager {
    final Application application;
    final String bundleAssetName;
    final List<ReactPackage> packages;
    private DefaultHardwareBackBtnHandler backBtnHandler;

    ReactInstanceManager(Builder builder) {
        application = builder.application;
        bundleAssetName = builder.bundleAssetName;
        packages = builder.packages;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        backBtnHandler = handler;
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        backBtnHandler = null;
    }

    public void onBackPressed() {
        if (backBtnHandler != null) backBtnHandler.invokeDefaultOnBackPressed();
    }

    public void showDevOptionsDialog() {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static class Builder {
        private Application application;
        private String bundleAssetName;
        private final List<ReactPackage> packages = new ArrayList<>();

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setCurrentActivity(Activity activity) {
            return this;
        }

        public Builder setBundleAssetName(String bundleAssetName) {
            this.bundleAssetName = bundleAssetName;
            return this;
        }

        public Builder setJSMainModulePath(String jsMainModulePath) {
            return this;
        }

        public Builder addPackages(List<ReactPackage> packages) {
            this.packages.addAll(packages);
            return this;
        }

        public Builder setUseDeveloperSupport(boolean useDeveloperSupport) {
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState state) {
            return this;
        }

        public ReactInstanceManager build() {
            if (application == null || bundleAssetName == null) {
                throw new IllegalStateException("an application and a JS bundle are required");
            }
            return new ReactInstanceManager(this);
        }
    }
}
