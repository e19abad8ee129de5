package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's instance manager (no JS engine runs on a desktop JVM): it follows
 * the host activity's lifecycle, and a back press, which no JS code is there to take, goes back to
 * the resumed host's default back action.
 */
public class ReactInstanceManager {
    private final String bundleAssetName;
    private final List<ReactPackage> packages;
    private LifecycleState state;
    private DefaultHardwareBackBtnHandler backHandler;

    private ReactInstanceManager(Builder builder) {
        bundleAssetName = builder.bundleAssetName;
        packages = builder.packages;
        state = builder.state;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBundleAssetName() {
        return bundleAssetName;
    }

    public LifecycleState getLifecycleState() {
        return state;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        backHandler = handler;
        state = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        state = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        backHandler = null;
        state = LifecycleState.BEFORE_CREATE;
    }

    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.invokeDefaultOnBackPressed();
        }
    }

    /** The developer menu exists only with developer support, which the app turns off. */
    public void showDevOptionsDialog() {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static class Builder {
        private String bundleAssetName;
        private final List<ReactPackage> packages = new ArrayList<>();
        private LifecycleState state = LifecycleState.BEFORE_CREATE;

        public Builder setApplication(Application application) {
            return this;
        }

        public Builder setCurrentActivity(Activity activity) {
            return this;
        }

        public Builder setBundleAssetName(String name) {
            bundleAssetName = name;
            return this;
        }

        public Builder setJSMainModulePath(String path) {
            return this;
        }

        public Builder addPackages(List<ReactPackage> list) {
            packages.addAll(list);
            return this;
        }

        public Builder setUseDeveloperSupport(boolean use) {
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState initial) {
            state = initial;
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(this);
        }
    }
}
