/*
 * Reuses the shared three-wheel layout, hiding the first wheel and using the other two for minutes
 * and seconds. The seconds wheel is filled once in the constructor, and the minutes wheel is
 * filled again on each show from the record length. OK reports the selected positions, which equal
 * the shown numbers because the wheels list from 0 upward; cancel only closes.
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

/**
 * Bottom dialog with minute and second wheels for the length of the time-lapse video; the video
 * cannot be longer than the recording it is made from.
 */
public class SelectOutputTimeWindow implements View.OnClickListener {
    private final Context mContext;
    private final Dialog mainDlg;
    private final LoopView pickerMinute;
    private final LoopView pickerSecond;
    private OnSelectedOutputTimeListener mListener;

    public SelectOutputTimeWindow(Context context) {
        mContext = context;
        mainDlg = new Dialog(context, R.style.Theme_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_time_window, null);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.tv_output_time_name);
        layout.findViewById(R.id.picker_first).setVisibility(View.GONE);
        pickerMinute = layout.findViewById(R.id.picker_second);
        // Seconds 0 to 59, built with the static helper of SelectRecordTimeWindow.
        pickerSecond = SelectRecordTimeWindow.wheel(layout.findViewById(R.id.picker_third), 60, context.getString(R.string.tv_time_second));
        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        layout.findViewById(R.id.tv_ok).setOnClickListener(this);
        mainDlg.setContentView(layout);
        mainDlg.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setSelectedOutputTimeListener(OnSelectedOutputTimeListener listener) {
        mListener = listener;
    }

    /** recordSec: the record length, which bounds the minutes offered. */
    public void showPopupWindow(long recordSec, int minute, int second) {
        // Offers the whole minutes of the record, capped at 60; e.g. a 150 s record gives 150 / 60
        // = 2 items, 0 and 1 minute.
        SelectRecordTimeWindow.wheel(pickerMinute, (int) Math.min(60, recordSec / 60), mContext.getString(R.string.tv_time_minute));
        // Positions are set after the refill, so they apply to the new list.
        pickerMinute.setInitPosition(minute);
        pickerSecond.setInitPosition(second);
        mainDlg.show();
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog before the listener runs.
        mainDlg.dismiss();
        if (v.getId() == R.id.tv_ok && mListener != null) {
            mListener.onSelectOutputTime(pickerMinute.getSelectedItem(), pickerSecond.getSelectedItem());
        }
    }

    public interface OnSelectedOutputTimeListener {
        void onSelectOutputTime(int minute, int second);
    }
}
