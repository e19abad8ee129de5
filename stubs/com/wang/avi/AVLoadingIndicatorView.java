package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AVLoadingIndicatorView (not served by any registry): three beating dots in the
 * indicator colour while shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator = "BallBeatIndicator";
    private int beat;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * The name is only stored and never read, so onDraw always draws three dots, unlike the
     * library, which loads and draws the indicator of that name.
     */
    public void setIndicator(String indicatorName) {
        indicator = indicatorName;
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 8f, getHeight() / 2f);
        for (int i = 0; i < 3; i++) {
            float scale = (beat + i) % 3 == 0 ? 1f : 0.6f;
            canvas.drawCircle(getWidth() * (i + 1) / 4f, getHeight() / 2f, r * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            beat++;
            postInvalidateDelayed(250);
        }
    }
}
