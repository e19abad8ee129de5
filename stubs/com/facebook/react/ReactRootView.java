package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for React Native's root view (no JS engine renders here): it shows the name of the
 * started component and the names of the properties it was handed.
 */
public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        removeAllViews();
        TextView text = new TextView(getContext());
        String props = initialProperties == null ? "" : String.valueOf(initialProperties.keySet());
        text.setText(moduleName + " " + props);
        addView(text);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
