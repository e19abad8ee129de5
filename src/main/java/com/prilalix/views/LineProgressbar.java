package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A thin horizontal progress line (the play control's playback position).
 */
public class LineProgressbar extends ProgressBar {
    public LineProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
