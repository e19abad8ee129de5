package com.lanvorio.camera.modules.event.horizontalcalender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.DateUtil;

import java.util.Calendar;

/**
 * A strip of the last seven days up to today (alarms are kept for past days). The selected day
 * is drawn in the selection colour; a tap selects a day and tells the listener.
 */
public class ZzHorizontalCalenderView extends LinearLayout {

    public interface OnDaySelectedListener {
        /** @param date the day as DateUtil.DEFAULT_DATE_FORMAT */
        void onDaySelected(String date);
    }

    private static final int DAYS = 7;
    private int selectionColorResId = R.color.title_start;
    private String selected;
    private OnDaySelectedListener listener;

    public ZzHorizontalCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setViewData(DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_FORMAT));
    }

    public void setDaySelectionColorResId(int colorResId) {
        selectionColorResId = colorResId;
        setViewData(selected);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the strip with date (DateUtil.DEFAULT_DATE_FORMAT) selected. */
    public void setViewData(String date) {
        selected = date;
        removeAllViews();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        for (int i = 0; i < DAYS; i++) {
            String value = DateUtil.getStringDateByLong(day.getTimeInMillis(), DateUtil.DEFAULT_DATE_FORMAT);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(DateUtil.getStringDateByLong(day.getTimeInMillis(), "MM-dd"));
            boolean isSelected = value.equals(selected);
            cell.setSelected(isSelected);
            cell.setTextColor(ContextCompat.getColor(getContext(), isSelected ? selectionColorResId : R.color.gray_b7b7b7));
            cell.setOnClickListener(v -> {
                setViewData(value);
                if (listener != null) listener.onDaySelected(value);
            });
            addView(cell, new LayoutParams(0, (int) (44 * getResources().getDisplayMetrics().density), 1f));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
