/*
 * Draws the text itself only while horizontal mode is on and text is present; otherwise the normal
 * TextView drawing runs. Each frame moves the text left by speed pixels and asks for the next
 * frame about 16 ms later, so the loop keeps itself going.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that runs from right to left (horizontal), speed pixels a frame, until stopped. */
public class ScrollTextView extends AppCompatTextView {
    private boolean horizontal;
    private int speed = 1;
    private boolean scrolling;
    /**
     * Pixels the text has moved left from the right edge.
     */
    private float offset;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        invalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStopScoll() {
        scrolling = false;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        offset = 0;
        // New text starts again from the right edge; empty text stops the scrolling.
        scrolling = text.length() > 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!horizontal || !scrolling) {
            super.onDraw(canvas);
            return;
        }
        String text = getText().toString();
        getPaint().setColor(getCurrentTextColor());
        // Centres the text vertically: ascent is negative, so the baseline sits half the font's
        // extent below the middle.
        float baseline = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
        canvas.drawText(text, getWidth() - offset, baseline, getPaint());
        offset += speed;
        // Once the offset passes the width plus the text's own length, the text is fully off the
        // left side and starts again at the right; e.g. width 300 and text 200 wrap after 500.
        if (offset > getWidth() + getPaint().measureText(text)) offset = 0;
        // setStopScoll ends this loop, because the next onDraw takes the plain path and posts
        // nothing.
        postInvalidateDelayed(16);
    }
}
