/*
 * Builds the day, hour and minute wheels once in the constructor; showPopupWindow only moves them
 * to the starting positions and shows the bottom-aligned dialog. Cancel and OK both close the
 * dialog first, and only OK with a listener set reports the three selected positions. The static
 * wheel helper is shared with the output-time window, which fills its own wheels with it.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;

/**
 * Bottom dialog with day, hour and minute wheels for the time-lapse record length. OK reports the
 * three values; cancel only closes it.
 */
public class SelectRecordTimeWindow implements View.OnClickListener {
    private final Dialog mainDlg;
    private final LoopView pickerDay;
    private final LoopView pickerHour;
    private final LoopView pickerMinute;
    private OnSelectedRecordTimeListener mListener;

    public SelectRecordTimeWindow(Context context) {
        mainDlg = new Dialog(context, R.style.Theme_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_time_window, null);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.tv_record_time_name);
        // Days 0 to 30, hours 0 to 23 and minutes 0 to 59, so each position equals the number it
        // shows.
        pickerDay = wheel(layout.findViewById(R.id.picker_first), 31, context.getString(R.string.tv_time_day));
        pickerHour = wheel(layout.findViewById(R.id.picker_second), 24, context.getString(R.string.tv_time_hour));
        pickerMinute = wheel(layout.findViewById(R.id.picker_third), 60, context.getString(R.string.tv_time_minute));
        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        layout.findViewById(R.id.tv_ok).setOnClickListener(this);
        mainDlg.setContentView(layout);
        mainDlg.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Fills the wheel with 0..count-1, each followed by its unit. */
    static LoopView wheel(LoopView wheel, int count, String unit) {
        ArrayList<String> items = new ArrayList<>();
        // The number and the unit are joined with no space, so any spacing has to come from the
        // unit string.
        for (int i = 0; i < count; i++) items.add(i + unit);
        wheel.setItems(items);
        // Returns the same wheel, so a caller can fill and assign it in one expression, as the
        // constructor does.
        return wheel;
    }

    public void setSelectedRecordTimeListener(OnSelectedRecordTimeListener listener) {
        mListener = listener;
    }

    /**
     * The arguments are wheel positions, which equal the values: day 0 to 30, hour 0 to 23, minute
     * 0 to 59.
     */
    public void showPopupWindow(int day, int hour, int minute) {
        pickerDay.setInitPosition(day);
        pickerHour.setInitPosition(hour);
        pickerMinute.setInitPosition(minute);
        mainDlg.show();
    }

    @Override
    public void onClick(View v) {
        // Closes before reporting, so the listener runs after this dialog has already closed.
        mainDlg.dismiss();
        if (v.getId() == R.id.tv_ok && mListener != null) {
            mListener.onSelectRecordTime(pickerDay.getSelectedItem(), pickerHour.getSelectedItem(), pickerMinute.getSelectedItem());
        }
    }

    public interface OnSelectedRecordTimeListener {
        void onSelectRecordTime(int day, int hour, int minute);
    }
}
