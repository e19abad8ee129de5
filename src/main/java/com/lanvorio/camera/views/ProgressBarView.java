/*
 * Sets the defaults that subclasses draw with: a 4 dp bar, reach and unreached colours from the
 * app's colour resources, and 14 sp text in the reach colour. Subclasses read and change these
 * protected fields.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;

/** Base of the drawn progress bars: the paint, the bar height and the colours they share. */
public abstract class ProgressBarView extends ProgressBar {

    protected Paint mPaint = new Paint();
    protected int mProgressHeight;
    protected int mRealWith;
    protected int mReachColor;
    protected int mUnReachColor;
    protected int mTextColor;
    protected float mTextSize;

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressHeight = dp2px(4);
        // Starts equal to the bar height.
        mRealWith = mProgressHeight;
        mReachColor = ContextCompat.getColor(context, R.color.title_start);
        mUnReachColor = ContextCompat.getColor(context, R.color.views_line);
        mTextColor = mReachColor;
        // 14 sp becomes pixels through the current display metrics, so it follows the user's font
        // scale.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    /**
     * The int cast rounds toward zero, e.g. 4 dp at density 1.5 gives 6 px and at density 2.75
     * gives 11 px.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
