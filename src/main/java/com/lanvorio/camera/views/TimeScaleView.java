/*
 * Draws only a 24-hour label ruler: five clock labels spread evenly across the width, with short
 * tick marks at the three interior positions. onMeasure sets the height to the text bounds of
 * "23:59" plus 4 px. It also stores those bounds for onDraw to place text, so drawing depends on a
 * prior measure pass. Colours can come from XML attributes, while the text size is a fixed 20 px.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanvorio.camera.R;

import java.util.ArrayList;
import java.util.List;

public class TimeScaleView extends View {
    private String TAG = TimeScaleView.class.getSimpleName();
    private List<String> timeScales = new ArrayList<>();
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    private long WidthRatio = 24*60*60;

    int backgroundColor = 0x00000000;
    int timeColor = 0xFF666666;
    int scaleColor = 0xFFFFFFFF;
    Paint backgroundPaint;
    Paint timePaint;
    Paint timeScale;
    Rect lRect;

    public TimeScaleView(Context context) {
        super(context);
        initView(context,null);
    }

    public TimeScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TimeScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * The indices passed to getColor are positions in the R.styleable.TimeScaleView array, so they
     * follow the attribute order in that declaration.
     */
    private void initView(Context context,AttributeSet attrs) {
        Log.i(TAG,"--- initView ---");
        if (attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeScaleView);
            backgroundColor = typedArray.getColor(0,backgroundColor);
            timeColor = typedArray.getColor(2,timeColor);
            scaleColor = typedArray.getColor(1,scaleColor);
            typedArray.recycle();
        }
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        timePaint = new Paint();
        timePaint.setColor(timeColor);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setTextSize(20);
        timePaint.setStrokeJoin(Paint.Join.ROUND);
        timePaint.setStrokeCap(Paint.Cap.ROUND);

        timeScale = new Paint();
        timeScale.setColor(scaleColor);
        timeScale.setStyle(Paint.Style.FILL);
        timeScale.setTextSize(20);
        timePaint.setStrokeJoin(Paint.Join.ROUND);
        timePaint.setStrokeCap(Paint.Cap.ROUND);
        timeScales.add("00:00");
        timeScales.add("06:00");
        timeScales.add("12:00");
        timeScales.add("18:00");
        timeScales.add("23:59");
    }

    /**
     * Keeps the measured width but forces the height to the label height plus 4 px. The view needs
     * layout params from a parent, because the height is written into them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        lRect = new Rect();
        timeScale.getTextBounds("23:59",0,"23:59".length(),lRect);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = lRect.height() + 4;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0,0,mViewWidth,mViewHeight,backgroundPaint);

        // With width 1080, positions fall every 270 px. The first label starts 4 px in, and the
        // last is pulled left by half the label width plus 6 to keep it inside. Each middle label
        // is shifted a quarter label width left of a 2 px tick drawn at its position.
        for (int i = 0; i < timeScales.size(); i++) {
            float x = (float) mViewWidth /(timeScales.size()-1) * i ;
            float textX;

            if (i==0){
                textX = 4;
            }else if (i == timeScales.size()-1 ){
                textX = x - lRect.width() / 2 - 6;
            }else {
                textX = x - lRect.width() / 4;
                canvas.drawRect(x,0, x + 2, lRect.height(), timeScale);
            }
            // The baseline is placed at the label height, which is also the bottom of the tick
            // marks.
            canvas.drawText(timeScales.get(i),textX,lRect.height(),timePaint);
        }
    }
}
