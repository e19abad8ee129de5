/*
 * Draws a 24-hour timeline: a row of fixed clock labels on top and, below it, one or two coloured
 * bars whose filled segments mark recording periods. setTimes turns schedule entries into TimeBean
 * ranges in seconds since midnight and asks for a redraw. onDraw maps each range to x as width ×
 * seconds / 86400. A positive topMargin switches to two stacked bars, one per alarm type,
 * separated by that gap, while zero gives a single bar. onMeasure must run before drawing, because
 * it creates the text bounds that fix every vertical offset.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dev.config.bean.TimeScheduleBean;
import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * describe:时间轴
 */
public class TimeBarView extends View {
    private String TAG = TimeBarView.class.getSimpleName();
    /**
     * Ruler labels, spread evenly from the left edge to the right edge; filled once in initView.
     */
    private List<String> timeScales = new ArrayList<>();
    /**
     * Ranges to paint. setTimes replaces the whole list instead of editing it, and the field is
     * volatile, so a draw pass on the UI thread iterates a finished list even when setTimes runs
     * on another thread.
     */
    private volatile List<TimeBean> timeBeans = new ArrayList<>();
    private int mViewWidth = 0;
    private int mViewHeight = 0;

    /**
     * Seconds in one day. Dividing a second count by this gives the fraction of the view width, so
     * 43200 (noon) lands at half the width.
     */
    private long WidthRatio = 24*60*60;
    /**
     * Number of evenly spaced divider positions, counting both edges. With 5 there are four
     * segments and dividers at 1/4, 1/2 and 3/4 of the width; the edge positions are skipped when
     * drawing.
     */
    private int blockCount = 5;
    /**
     * Gap in pixels between the two bars. It is also the mode switch: 0 means one bar and anything
     * above 0 means two.
     */
    private int topMargin = 0;
    /**
     * Height of one bar in pixels.
     */
    private int timeHeight = (int) dp2px(4);
    /**
     * Vertical gap between the bottom of the label row and the first bar.
     */
    private int marginTopToText = (int) dp2px(10);
    int cardBgColor = 0xFFCCCCCC;
    int scaleBgColor = 0x00000000;
    int timeColor = 0xFFFF0000;
    int timeColor2 = 0xFFFFBA57;
    int timeScaleColor = 0xFFFFFFFF;
    int scaleColor = 0xFFFFFFFF;
    int scaleTextColor = 0xFF666666;
    /**
     * Label text size in pixels; a dimension attribute can override it.
     */
    float textSize = dp2px(13);
    Paint timePaint;
    Paint timePaint2;
    Paint timeScale;
    Paint scaleTextPaint;
    Paint cardBgdPaint;
    Paint scaleBgdPaint;
    Paint timeScalePaint;
    /**
     * Bounds of the string "23:59", measured in onMeasure and reused for all label placement and
     * bar offsets; null until the first measure pass.
     */
    Rect lRect;

    public TimeBarView(Context context) {
        super(context);
        initView(context,null);
    }

    public TimeBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TimeBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * Reads the optional XML attributes first and then builds the paints from the resulting
     * colours and size. Reversing the order would leave the paints on the defaults.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs!=null){
            // The numeric arguments below are positions in the R.styleable.TimeBarView array, so
            // they depend on the order of the attributes in that declaration.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeBarView);
            cardBgColor = typedArray.getColor(1,cardBgColor);
            scaleBgColor = typedArray.getColor(3,scaleBgColor);
            timeColor = typedArray.getColor(6,timeColor);
            timeColor2 = typedArray.getColor(7,timeColor2);
            scaleTextColor = typedArray.getColor(5,scaleTextColor);
            timeScaleColor = typedArray.getColor(4,timeScaleColor);
            textSize = typedArray.getDimensionPixelSize(0,(int) textSize);
            topMargin = typedArray.getDimensionPixelSize(9,0);
            timeHeight = typedArray.getDimensionPixelSize(8,timeHeight);
            marginTopToText = typedArray.getDimensionPixelSize(2,marginTopToText);
            // Returns the array to the framework; it must not be read after this.
            typedArray.recycle();
        }
        cardBgdPaint = new Paint();
        cardBgdPaint.setColor(cardBgColor);
        cardBgdPaint.setStyle(Paint.Style.FILL);

        scaleBgdPaint = new Paint();
        scaleBgdPaint.setColor(scaleBgColor);
        scaleBgdPaint.setStyle(Paint.Style.FILL);

        timePaint = new Paint();
        timePaint.setColor(timeColor);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setStrokeJoin(Paint.Join.ROUND);
        timePaint.setStrokeCap(Paint.Cap.ROUND);
        timePaint.setAntiAlias(true);

        timePaint2 = new Paint();
        timePaint2.setColor(timeColor2);
        timePaint2.setStyle(Paint.Style.FILL);
        timePaint2.setStrokeJoin(Paint.Join.ROUND);
        timePaint2.setStrokeCap(Paint.Cap.ROUND);
        timePaint2.setAntiAlias(true);

        timeScalePaint = new Paint();
        timeScalePaint.setColor(timeScaleColor);
        timeScalePaint.setStyle(Paint.Style.FILL);
        timeScalePaint.setStrokeJoin(Paint.Join.ROUND);
        timeScalePaint.setStrokeCap(Paint.Cap.ROUND);
        timeScalePaint.setAntiAlias(true);

        scaleTextPaint = new Paint();
        scaleTextPaint.setColor(scaleTextColor);
        scaleTextPaint.setStyle(Paint.Style.FILL);
        scaleTextPaint.setTextSize(textSize);
        scaleTextPaint.setStrokeJoin(Paint.Join.ROUND);
        scaleTextPaint.setStrokeCap(Paint.Cap.ROUND);
        scaleTextPaint.setAntiAlias(true);

        timeScale = new Paint();
        timeScale.setColor(scaleColor);
        timeScale.setStyle(Paint.Style.FILL);
        timeScale.setTextSize(textSize);
        timeScale.setStrokeJoin(Paint.Join.ROUND);
        timeScale.setStrokeCap(Paint.Cap.ROUND);
        timeScale.setAntiAlias(true);
        // Five labels at quarter-day steps. The last one reads 23:59 rather than 24:00, and that
        // same string is the one measured for label bounds.
        timeScales.add("00:00");
        timeScales.add("06:00");
        timeScales.add("12:00");
        timeScales.add("18:00");
        timeScales.add("23:59");
    }
    /**
     * Converts dp to pixels as dp × screen density, then adds 0.5 so the int casts at the call
     * sites round to nearest. For example, density 2.75 and 13 dp give 35.75 + 0.5 = 36.25, which
     * becomes 36.
     */
    private  float dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        float scale2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,dpValue, getResources().getDisplayMetrics());
        Log.i(TAG,"scale : "+scale+" , scale2 : "+scale2);
        return dpValue * scale + 0.5f;
    }
    /**
     * Keeps the measured width but replaces the height with one computed from the content: label
     * height, gap, and either one bar or two bars plus topMargin. With a 14 px label, a 10 px gap,
     * 4 px bars and topMargin 6, this gives 14+10+4+4+6 = 38. The view must already have layout
     * params from a parent, since the height is written back into them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        // Text bounds are relative to the baseline, so top is negative and height() spans the
        // actual glyphs from top to bottom.
        lRect = new Rect();
        timeScale.getTextBounds("23:59",0,"23:59".length(),lRect);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (topMargin > 0){
            mViewHeight = lRect.height() + marginTopToText+ timeHeight * 2 + topMargin;
        }else {
            mViewHeight = lRect.height() + marginTopToText+ timeHeight  + topMargin;
        }

        layoutParams.height = mViewHeight;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i(TAG,"== onLayout ==");
    }

    /**
     * Labels are always drawn. The bar layout depends on topMargin, matching the height chosen in
     * onMeasure.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawScaleView(canvas);
        if (topMargin==0)
            onDrawTimeView(canvas);
        else
            onDraMultipleTimeView(canvas);

    }

    /**
     * Two-bar layout. The upper bar spans timeHeight under the labels, and the lower bar runs from
     * topMargin below it to the view bottom. Alarm type 3 paints both bars, 1 only the upper, 2
     * only the lower, and any other type nothing.
     */
    private void onDraMultipleTimeView(Canvas canvas) {
        float top = lRect.height() + marginTopToText;
        float bottom = lRect.height() + marginTopToText + timeHeight;
        float top2 = bottom + topMargin;
        float bottom2 = mViewHeight;
        canvas.drawRect(0,top,mViewWidth,bottom,cardBgdPaint);
        canvas.drawRect(0,top2,mViewWidth,bottom2,cardBgdPaint);
        for (TimeBean timeBean : timeBeans) {
            // Example: width 1080 and a 06:00–07:30 range (21600–27000 s) give left 270 and right
            // 337.5.
            float left = (float) mViewWidth * timeBean.getStartTime() / WidthRatio;
            float right = (float) mViewWidth * timeBean.getEndTime() / WidthRatio;
            // Keeps very short ranges visible as at least a 1 px sliver. An end before the start
            // is also widened to 1 px from the start.
            if (right - left < 1)
                right = left + 1;

            if (timeBean.getAlarmType()==3){
                canvas.drawRect(left,top, right, bottom, timePaint);
                canvas.drawRect(left,top2,right,bottom2,timePaint2);
            }else if (timeBean.getAlarmType()==1){
                canvas.drawRect(left,top, right, bottom, timePaint);
            }else if (timeBean.getAlarmType()==2){
                canvas.drawRect(left,top2, right, bottom2, timePaint2);
            }
        }
        // Draws 2 px dividers on both bars at interior positions only; with blockCount 5 and width
        // 1080 they fall at 270, 540 and 810. They are drawn after the ranges so they stay on top.
        for (int i = 0; i < blockCount; i++) {
            float x = (float) mViewWidth /(blockCount-1) * i;
            if (i==0 || i == blockCount-1)
                continue;
            canvas.drawRect(x,top, x + 2, bottom, timeScalePaint);
            canvas.drawRect(x,top2, x + 2, bottom2, timeScalePaint);
        }
    }

    /**
     * Single-bar layout: one bar from under the labels to the view bottom. Every range is painted
     * with timePaint whatever its alarm type, and the same interior dividers follow.
     */
    private void onDrawTimeView(Canvas canvas) {
        canvas.drawRect(0,lRect.height() + marginTopToText,mViewWidth,mViewHeight,cardBgdPaint);
        for (TimeBean timeBean : timeBeans) {
            float left = (float) mViewWidth * timeBean.getStartTime() / WidthRatio;
            float right = (float) mViewWidth * timeBean.getEndTime() / WidthRatio;
            if (right - left < 1)
                right = left + 1;
            canvas.drawRect(left,lRect.height() + marginTopToText, right, mViewHeight, timePaint);
        }

        for (int i = 0; i < blockCount; i++) {
            float x = (float) mViewWidth /(blockCount-1) * i;
            if (i==0 || i == blockCount-1)
                continue;
            canvas.drawRect(x,lRect.height() + marginTopToText, x + 2, mViewHeight, timeScalePaint);
        }
    }

    /**
     * Fills the label band, then places each label at its evenly spaced x. The first sits 4 px in
     * from the left, the last is right-aligned to the view edge, and the rest are centred on their
     * position. All offsets use the bounds of "23:59", so they assume the labels share that width.
     */
    private void onDrawScaleView(Canvas canvas) {
        canvas.drawRect(0,0,mViewWidth,lRect.height(),scaleBgdPaint);
        for (int i = 0; i < timeScales.size(); i++) {
            float x = (float) mViewWidth /(timeScales.size()-1) * i ;

            if (i==0){
                x = 4;
            }else if (i == timeScales.size()-1 ){
                x = x - lRect.width() ;
            }else {
                x = x - lRect.width() / 2;
            }
            // Subtracting lRect.left cancels the glyph side bearing, and a baseline of -lRect.top
            // puts the top of the text at y 0.
            canvas.drawText(timeScales.get(i),x-lRect.left,-lRect.top,scaleTextPaint);
        }
    }

    /**
     * Needs a non-null list. Entries with an empty start or end are skipped; the rest become
     * TimeBeans that use their record type as alarm type. A new list is built and swapped in
     * whole, and postInvalidate lets this be called from any thread.
     */
    public void setTimes(List<TimeScheduleBean> alarmInfoList) {
        List<TimeBean> newBeans = new ArrayList<>();
        for (TimeScheduleBean timeScheduleBean  :
        alarmInfoList) {
            if (TextUtils.isEmpty(timeScheduleBean.getStartTime()) || TextUtils.isEmpty(timeScheduleBean.getEndTime()))
                continue;
            TimeBean timeBean = new TimeBean(timeScheduleBean.getRecordType(),parseToLongTime(timeScheduleBean.getStartTime()),parseToLongTime(timeScheduleBean.getEndTime()));
            if (timeBean!=null)
                newBeans.add(timeBean);
        }
        timeBeans = newBeans;
        postInvalidate();
    }
    /**
     * Parses "<type> <start>-<end>"; for example, "1 08:00-09:30" becomes type 1 from 28800 to
     * 34200 s. Returns null when there is no space or no dash. A non-numeric type throws
     * NumberFormatException.
     */
    private TimeBean parseToTimeBean(String time) {
        String[] timeArray = time.split(" ");
        if (timeArray==null || timeArray.length<=1)
            return null;
        int alarmType = Integer.valueOf(timeArray[0]);
        String[] timeArray2 = timeArray[1].split("-");
        if (timeArray2 == null || timeArray2.length<=1)
            return null;

        return new TimeBean(alarmType,parseToLongTime(timeArray2[0]),parseToLongTime(timeArray2[1]));
    }


    /**
     * Converts "HH:MM:SS" or "HH:MM" to seconds since midnight, so "12:30:15" gives 43200 + 1800 +
     * 15 = 45015. Empty input, or any other number of colon-separated parts, gives 0, and a part
     * that is not all digits adds nothing. There is no range check, so "25:00" gives 90000. Digit
     * strings beyond int range make Integer.valueOf throw.
     */
    private long parseToLongTime(String time){
        LogUtil.i(TAG,"parseToLongTime() : "+time);
        if (TextUtils.isEmpty(time))
            return 0;
        String[] strs = time.split(":");
        long ltime = 0;
        if (strs.length == 3){
            String hour = strs[0];
            if (isNumber(hour)){
                int hourInt = Integer.valueOf(hour);
                ltime = ltime + hourInt *60 * 60;
            }
            String min = strs[1];
            if (isNumber(min)){
                int minInt = Integer.valueOf(min);
                ltime = ltime + minInt * 60;
            }
            String second = strs[2];
            if (isNumber(second)){
                int secondInt = Integer.valueOf(second);
                ltime = ltime + secondInt;
            }
        }else  if (strs.length == 2){
            String hour = strs[0];
            if (isNumber(hour)){
                int hourInt = Integer.valueOf(hour);
                ltime = ltime + hourInt *60 * 60;
            }
            String min = strs[1];
            if (isNumber(min)){
                int minInt = Integer.valueOf(min);
                ltime = ltime + minInt * 60;
            }

        }

        return ltime;
    }
    /**
     * True only when the whole string is one or more digits, so "", "-5" and " 7" are all
     * rejected.
     */
    private boolean isNumber(String text){
        boolean b = Pattern.matches("\\d+", text);
        return b;
    }
    /**
     * One range to draw: start and end in seconds since midnight, plus the alarm type that picks
     * the bar in the two-bar layout.
     */
    static class TimeBean{
        int alarmType;
        long startTime;
        long endTime;

        public TimeBean(int alarmType, long startTime, long endTime) {
            this.alarmType = alarmType;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getAlarmType() {
            return alarmType;
        }
    }
}
