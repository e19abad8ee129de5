/*
 * Draws a radar scope: a sweep-gradient disc rotated about the view centre, three concentric rings
 * of falling opacity, and four faint dots. startScanning sets the flag and posts this Runnable.
 * run advances the angle by one degree, asks for a redraw and reposts itself while the flag holds,
 * and onDraw reads that angle into the shared matrix. stopScanning or detaching from the window
 * clears the flag, so the next run returns without reposting and the sweep stops at its current
 * angle.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lanvorio.camera.R;

public class RadarView extends View implements Runnable {
    Matrix matrix;
    Shader mShader;
    int x;
    int y;

    private Paint circlePaint;

    private Paint mPaintPoint;

    private Paint shaderPaint;

    /**
     * Gates the repost loop in run. Posts that arrive while it is false do nothing, including the
     * one queued by the constructor.
     */
    private boolean threadFlag = false;

    /**
     * Current sweep angle in degrees, kept in 0..359 by run.
     */
    private int rotate = 0;


    {
        matrix = new Matrix();
        circlePaint = new Paint();
    }

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.title_start));
        circlePaint.setStrokeWidth(1.0F);
        //抗锯齿
        circlePaint.setAntiAlias(true);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shaderPaint.setStyle(Paint.Style.FILL);
        mPaintPoint = new Paint();
        mPaintPoint.setColor(ContextCompat.getColor(context, R.color.title_start));
        //点透明度
        mPaintPoint.setStyle(Paint.Style.FILL);
        mPaintPoint.setAlpha(60);
        postDelayed(this, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        y = getMeasuredHeight() / 2;
        x = getMeasuredWidth() / 2;
        // The rotation pivots on the centre, so the gradient spins in place; e.g. a 200×200 view
        // rotates about (100, 100).
        matrix.setRotate(rotate, x, y);
        // Built once, from the centre of the first draw. The gradient runs from colour 0 (fully
        // transparent) at angle 0 to the resource colour, which gives the sweep its fading tail.
        if (mShader == null) {
            mShader = new SweepGradient(x, y, 0, ContextCompat.getColor(getContext(), R.color.colorWrite));
        }
        mShader.setLocalMatrix(matrix);
        shaderPaint.setShader(mShader);
        // The radius is x, half the width, so the disc fills the view across.
        canvas.drawCircle(x, y, x, shaderPaint);
        //画圆线
        circlePaint.setAlpha(250);
        canvas.drawCircle(x, y, x / 2, circlePaint);
        circlePaint.setAlpha(150);
        canvas.drawCircle(x, y, x / 4 * 3, circlePaint);
        circlePaint.setAlpha(70);
        canvas.drawCircle(x, y, x, circlePaint);
        //画点
        //-- 上
        canvas.drawCircle(x / 2 + y, x / 2 - 10, 6, mPaintPoint);
        //-- 左
        canvas.drawCircle(x / 2, x / 2 - 8, 4, mPaintPoint);
        //-- 右
        canvas.drawCircle(x / 2 + y, x * 5 / 3 - 12, 10, mPaintPoint);
        //-- 下
        canvas.drawCircle(x / 2, y + 20, 7, mPaintPoint);
    }

    @Override
    public void run() {
        if (threadFlag) {
            rotate += 1;
            postInvalidate();
            // Wraps after the increment: 359 becomes 360, then 0, so the angle never grows without
            // bound.
            rotate = rotate == 360 ? 0 : rotate;
            postDelayed(this, 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        threadFlag = false;
    }

    /**
     * 开始
     */
    public void startScanning() {
        // Prevents a second posting chain, which would make the sweep turn twice as fast.
        if (threadFlag) {
            return;
        }
        threadFlag = true;
        postDelayed(this, 1);
    }

    /**
     * 停止
     */
    public void stopScanning() {
        threadFlag = false;
    }
}
