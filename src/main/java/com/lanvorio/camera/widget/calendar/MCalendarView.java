/*
 * Keeps one Calendar on the first day of the shown month and rebuilds the whole day grid whenever
 * the month moves or new alarm days arrive. The grid gets one blank cell for each weekday before
 * the first, then one cell per day. Each day cell holds its date string in DateUtil's default
 * format, and the same string is used to look up alarm days and to report taps.
 */
package com.lanvorio.camera.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.DateUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

/**
 * A month calendar: "<" and ">" change the month, days that hold alarms are drawn in the
 * highlight colour, and a tap on a day goes to the listener.
 */
public class MCalendarView extends LinearLayout {

    private final TextView tvMonth;
    private final GridLayout grid;
    /**
     * Stays on day 1 of the shown month, so adding months never overflows, as 31 January plus one
     * month would.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Only the keys are read; the map is empty until setHadAlarm is called, so no day is marked.
     */
    private Map<String, ?> hadAlarm = Collections.emptyMap();
    private OnDayClickLinstener listener;

    public MCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_month_calendar, this);
        tvMonth = findViewById(R.id.tv_calendar_month);
        grid = findViewById(R.id.gl_calendar_days);
        findViewById(R.id.tv_calendar_prev).setOnClickListener(v -> moveMonth(-1));
        findViewById(R.id.tv_calendar_next).setOnClickListener(v -> moveMonth(1));
        month.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    /** Days to mark, keyed by DateUtil.DEFAULT_DATE_FORMAT. */
    public void setHadAlarm(Map<String, ?> hadAlarm) {
        this.hadAlarm = hadAlarm;
        showMonth();
    }

    public void setOnDayClickLinstener(OnDayClickLinstener listener) {
        this.listener = listener;
    }

    private void moveMonth(int step) {
        month.add(Calendar.MONTH, step);
        showMonth();
    }

    private void showMonth() {
        tvMonth.setText(DateUtil.getStringDateByLong(month.getTimeInMillis(), "yyyy-MM"));
        grid.removeAllViews();
        // Weeks start on Sunday: a month whose first day is a Wednesday (DAY_OF_WEEK 4) gets 4 - 1
        // = 3 blank cells.
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            grid.addView(dayCell(""));
        }
        // A clone steps through the days, so the shown month itself stays on day 1.
        Calendar day = (Calendar) month.clone();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            String date = DateUtil.getStringDateByLong(day.getTimeInMillis(), DateUtil.DEFAULT_DATE_FORMAT);
            TextView cell = dayCell(String.valueOf(d));
            // The lookup works only for keys that match DEFAULT_DATE_FORMAT exactly; keys in
            // another format mark nothing.
            if (hadAlarm.containsKey(date)) {
                cell.setTextColor(ContextCompat.getColor(getContext(), R.color.title_start));
                cell.setSelected(true);
            }
            // Each lambda captures its own date string; blank cells get no click listener.
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onDayClick(date);
            });
            grid.addView(cell);
        }
    }

    private TextView dayCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_b7b7b7));
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // Width 0 with column weight 1 makes the cells share the grid width equally.
        lp.width = 0;
        // 36 dp in pixels, e.g. 108 px at density 3.
        lp.height = (int) (36 * getResources().getDisplayMetrics().density);
        cell.setLayoutParams(lp);
        return cell;
    }
}
