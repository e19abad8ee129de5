package com.prilalix.decrypt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layer of a play control that covers the picture of an encrypted video stream.
 */
public class SecretLayout extends RelativeLayout {
    public SecretLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
