/*
 * Draws progress as a ring. A full circle is drawn in the unreached colour, then an arc in the
 * reached colour sweeps clockwise from 3 o'clock in proportion to progress over max, and the
 * percentage text is centred inside. Stroke width, colours, text size and paint come from the
 * ProgressBarView base class. onMeasure forces a square and derives the radius that onDraw uses.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lanvorio.camera.R;

public class RoundProgressBar extends ProgressBarView {
    private int mRadius = 30;

    private int mMaxPaintWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        // The ring's stroke is 1.5 times the base progress height.
        mRealWith = (int) (mProgressHeight * 1.5f);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        mRadius = (int) ta.getDimension(0, dp2px(mRadius));
        ta.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested size is the diameter plus one stroke (half on each side) plus horizontal
        // padding. The smaller resolved side makes the view square, and the radius is recomputed
        // to fit; e.g. with stroke 6, no padding and 80 px given, the radius is (80 - 6) / 2 = 37.
        mMaxPaintWidth = mRealWith;
        int expect = mRadius * 2 + mMaxPaintWidth + getPaddingLeft() + getPaddingRight();
        int realWidth = resolveSize(expect, widthMeasureSpec);
        int reallHeight = resolveSize(expect, heightMeasureSpec);
        int realSize = Math.min(realWidth, reallHeight);
        mRadius = (int) ((realSize - getPaddingRight() - getPaddingLeft() - mMaxPaintWidth) / 2);
        setMeasuredDimension(realSize, realSize);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        String text = getProgress() + "%";
        float textWidth = mPaint.measureText(text);
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.save();
        // Shifting by half the stroke keeps the outer edge of the ring inside the view.
        canvas.translate(getPaddingLeft() + mMaxPaintWidth / 2, getPaddingTop() + mMaxPaintWidth / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mUnReachColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setStrokeWidth(mRealWith);
        canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        mPaint.setColor(mReachColor);
        mPaint.setStrokeWidth(mRealWith);
        // e.g. progress 25 of max 100 gives a 90° arc.
        float angle = getProgress() * 1.0f / getMax() * 360;
        canvas.drawArc(new RectF(0, 0, mRadius * 2, mRadius * 2), 0, angle, false, mPaint);
        mPaint.setColor(mTextColor);
        mPaint.setStyle(Paint.Style.FILL);
        // ascent is negative, so textHeight is negative, and subtracting it moves the baseline
        // down to centre the text vertically on the ring.
        canvas.drawText(text, mRadius - textWidth / 2, mRadius - textHeight, mPaint);
        canvas.restore();
    }
}
