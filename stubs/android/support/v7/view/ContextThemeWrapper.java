package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the old support-library ContextThemeWrapper, which the served JZVideoPlayer 6.2.12
 * tests its context against; no context of the app is one.
 */
public class ContextThemeWrapper extends ContextWrapper {
    public ContextThemeWrapper(Context base) {
        super(base);
    }
}
