/*
 * Clips the layout and its children to a rounded rectangle of 8 dp radius through the view
 * outline, which is recomputed from the view's current size.
 */
package com.lanvorio.camera.widget.rc;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/** A RelativeLayout with round corners: its children are clipped to them. */
public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels; at a density of 3.0 the radius is 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow, and children would still draw into
        // the corners.
        setClipToOutline(true);
    }
}
