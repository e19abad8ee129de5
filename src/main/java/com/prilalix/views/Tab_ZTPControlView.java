package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PTZ panel of the live page's PTZ tab (the rocker, reset, collect and motion tracking of
 * com.lanvorio.camera.views.Tab_ZTPControlView), with the tab's "go to collection" callback and
 * its release.
 */
public class Tab_ZTPControlView extends com.lanvorio.camera.views.Tab_ZTPControlView {

    public Tab_ZTPControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnZTPControlLinstener(OnZTPControlLinstener linstener) {
        super.setOnZTPControlLinstener(linstener);
    }

    /** Stops the motion-tracking manager's pending device answers. */
    public void onDestroy() {
        if (locationMobileConfigManager != null) locationMobileConfigManager.onRelease();
    }

    public interface OnZTPControlLinstener extends com.lanvorio.camera.views.Tab_ZTPControlView.OnZTPControlLinstener {
        /** The tab of collected (preset) positions was chosen. */
        void onGoCollection();
    }
}
