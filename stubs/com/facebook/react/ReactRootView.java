package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.TreeSet;

/**
 * Stand-in for React Native's root view (a renderer is not rebuilt): it checks that the native
 * loader is ready and that the manager's bundle registers the component, then shows the
 * component's name and its initial props as plain text where the JavaScript UI would be.
 */
public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        if (!SoLoader.isInitialized()) throw new IllegalStateException("SoLoader.init was not called");
        String bundle;
        try (InputStream in = getContext().getAssets().open(manager.bundleAssetName)) {
            bundle = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException("cannot load the JS bundle " + manager.bundleAssetName, e);
        }
        if (!bundle.contains("registerComponent('" + moduleName + "'")) {
            throw new IllegalStateException("\"" + moduleName + "\" has not been registered");
        }
        StringBuilder text = new StringBuilder(moduleName);
        if (initialProperties != null) {
            for (String key : new TreeSet<>(initialProperties.keySet())) {
                text.append('\n').append(key).append(": ").append(initialProperties.get(key));
            }
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        removeAllViews();
        addView(view);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
