/*
 * Full-width popup holding a month calendar that marks days with alarms. setAlarmsDates keys each
 * alarm entry by its formatted date string and hands the map to the calendar. The listener given
 * to setTimeFilterChangedLinstener receives the calendar's day clicks and is also told when the
 * popup closes. The calendar view is looked up in the constructor, so both setters can be called
 * at any time after construction.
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
import com.lanvorio.camera.bean.AlarmExistBean;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.widget.calendar.MCalendarView;
import com.lanvorio.camera.widget.calendar.OnDayClickLinstener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 时间菜单
 */
public class TimeFilterPopWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    public OnDayClickLinstener mCalendarView;

    private boolean hadDate = false;
    /**
     * Alarm entries keyed by date formatted with DateUtil.DEFAULT_DATE_FORMAT. The same instance
     * is cleared and refilled on every setAlarmsDates call.
     */
    private ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap = new ConcurrentHashMap<>();

    public TimeFilterPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.dlg_time_filter_pop, null);
        initView(mContentView);
        setContentView(mContentView);
        DensityUtil.dip2px(context, 240);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Consumes ACTION_OUTSIDE events and passes every other touch on to the popup's normal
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


        this.setOnDismissListener(this);


    }

    MCalendarView calendarView;
    private void initView(View view) {
        calendarView = (MCalendarView) view.findViewById(R.id.calendarView);
    }

    /**
     * False until setAlarmsDates has been called once, then stays true, even after an empty list.
     */
    public boolean hadDate() {
        return hadDate;
    }

    /**
     * Replaces all previous dates. When two entries format to the same day, only the later one
     * stays in the map.
     */
    public void setAlarmsDates(List<AlarmExistBean.AlarmsForDatesBean> alarmsForDates) {
        hadAlarmMap.clear();
        hadDate = true;
        for (AlarmExistBean.AlarmsForDatesBean alarmInfo : alarmsForDates)
        {
            String date = DateUtil.getStringDateByLong(alarmInfo.getDate(), DateUtil.DEFAULT_DATE_FORMAT);
            hadAlarmMap.put(date, alarmInfo);
        }
        calendarView.setHadAlarm(hadAlarmMap);
    }

    public void setTimeFilterChangedLinstener(OnDayClickLinstener calendarView) {
        this.calendarView.setOnDayClickLinstener(calendarView);
        mCalendarView = calendarView;

    }

    /**
     * Tells the registered listener, if there is one, that the popup has closed, whatever caused
     * the dismissal.
     */
    @Override
    public void onDismiss() {
        if (mCalendarView!=null)
            mCalendarView.onDayViewDismiss();
    }
}
