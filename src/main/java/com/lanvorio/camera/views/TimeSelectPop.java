/*
 * Full-width popup wrapping a horizontal day picker inflated from a layout. The constructor looks
 * up the picker and sets its selection colour to white. The two public methods forward the chosen
 * date and the day-selected listener straight to the picker, so they work at any time after
 * construction.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanvorio.camera.R;
import com.lanvorio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderView;

public class TimeSelectPop extends PopupWindow {
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private ZzHorizontalCalenderView viewZ;

    public TimeSelectPop(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.calender_item, null);
        viewZ = (ZzHorizontalCalenderView) mContentView.findViewById(R.id.calender_view);
        viewZ.setDaySelectionColorResId(android.R.color.white);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Consumes ACTION_OUTSIDE events; every other touch goes through the popup's normal
        // handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * The date string is passed through unchanged, so its format is whatever the picker's
     * setViewData accepts.
     */
    public void setSelectData(String date){
        viewZ.setViewData(date);
    }

    public void setOnDaySelectedListener(ZzHorizontalCalenderView.OnDaySelectedListener onDaySelectedListener){
        viewZ.setOnDaySelectedListener(onDaySelectedListener);
    }
}
