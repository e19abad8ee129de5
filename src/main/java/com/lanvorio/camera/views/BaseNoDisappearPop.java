package com.lanvorio.camera.views;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A pop-up that outside touches and the back key do not close: dismiss() is ignored, only
 * dismiss2() closes it.
 */
public class BaseNoDisappearPop extends PopupWindow {

    public BaseNoDisappearPop(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
    }

    public void dismiss2() {
        super.dismiss();
    }
}
