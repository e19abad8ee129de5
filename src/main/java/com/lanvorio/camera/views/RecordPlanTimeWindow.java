/*
 * Shows a bottom dialog with two wheel pickers, one for the hour and one for the minute, and
 * reports the chosen time as an "HH:mm:ss" string. showPopupWindow records whether the pick is a
 * start time (action type 1) or an end time and sets the title to match. OK dismisses the dialog,
 * formats the selected entries, and passes the string and the action type to the listener. Picker
 * positions are set to 0 only during construction and are not reset between shows.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class RecordPlanTimeWindow implements View.OnClickListener, OnItemSelectedListener {
    private String TAG = RecordPlanTimeWindow.class.getSimpleName();
    private Context mContext;
    private TextView tvOk;
    private TextView tvCancel;
    private TextView tvTitle;
    private Dialog mainDlg;
    private LoopView pickerHourTime;
    private LoopView pickerMinuteTime;

    private ArrayList<String> mHourTimes = new ArrayList<>();
    private ArrayList<String> mMinuteTimes = new ArrayList<>();
    /**
     * Set by showPopupWindow. The value 1 selects the start-time title and formatting; any other
     * value selects the end-time ones.
     */
    private int mActionType = 1;//1:开始时间, 其他:结束时间


    public RecordPlanTimeWindow(Context mContext) {
        mainDlg = new Dialog(mContext, R.style.ActionSheet);
        LayoutInflater inflaterDl = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflaterDl.inflate(R.layout.pop_record_plan_window, null);
        layout.setMinimumWidth(10000);
        this.mContext = mContext;
        tvOk = layout.findViewById(R.id.tv_ok);
        tvCancel = layout.findViewById(R.id.tv_cancel);
        tvTitle = layout.findViewById(R.id.tv_title);
        pickerHourTime = layout.findViewById(R.id.picker_hours_time);
        pickerMinuteTime = layout.findViewById(R.id.picker_minute_time);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // The lists must be filled before initPicker hands them to the wheels.
        initData();
        initPicker();
        WindowManager.LayoutParams lp = mainDlg.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        mainDlg.onWindowAttributesChanged(lp);
        mainDlg.setCanceledOnTouchOutside(false);
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(layout);
    }

    private void initPicker() {
        pickerHourTime.setTextSize(18);
        pickerMinuteTime.setTextSize(18);
        pickerHourTime.setItems(mHourTimes);
        pickerMinuteTime.setItems(mMinuteTimes);
        pickerMinuteTime.setListener(this);
        pickerHourTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);
    }

    private void initData() {
        mHourTimes.clear();
        mMinuteTimes.clear();
        // One pass fills both lists with two-digit labels: the first 24 values give hours 00..23,
        // and all 60 give minutes 00..59.
        for (int i = 0; i < 60; i++) {
            String itemText = String.format("%02d", i);
            if (i < 24) {
                mHourTimes.add(itemText);
            }
            mMinuteTimes.add(itemText);
        }
    }

    public RecordPlanTimeWindow setTitle(String titleText) {
        tvTitle.setText(titleText);
        return this;
    }

    public void showPopupWindow(String dateDescription, int actionType) {
        this.mActionType = actionType;
        if (this.mActionType == 1) {
            setTitle(mContext.getString(R.string.sear_starttime));
        } else {
            setTitle(mContext.getString(R.string.sear_endTime));
        }
        mainDlg.show();
    }

    public void dismissPopupWindow() {
        if (mainDlg != null && mainDlg.isShowing()) {
            mainDlg.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissPopupWindow();
                break;
            case R.id.tv_ok:
                dismissPopupWindow();
                // Selected indexes map straight into the label lists because both lists start at
                // 00; e.g. indexes 8 and 5 give "08:05".
                int hourTime = pickerHourTime.getSelectedItem();
                int MinuteTime = pickerMinuteTime.getSelectedItem();
                String timeDescription = String.format("%s:%s", mHourTimes.get(hourTime), mMinuteTimes.get(MinuteTime));
                String endTimeDescription = "";
                if (mActionType == 1) {
                    endTimeDescription = timeDescription + ":00";
                } else {
                    // An end time of midnight becomes the last second of the day, so a plan ending
                    // at 00:00 covers the whole day instead of ending where it starts. Any other
                    // pick gets ":00" seconds, e.g. "18:30:00".
                    if ("00:00".equals(timeDescription)) {
                        endTimeDescription = "23:59:59";
                    } else {
                        endTimeDescription = timeDescription + ":00";
                    }
                }
                if (mLisenter != null) {
                    mLisenter.onRecordTime(endTimeDescription, mActionType);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(int index) {

    }


    private OnRecordTimeListener mLisenter;


    public RecordPlanTimeWindow setRecordTimeListener(OnRecordTimeListener mLisenter) {
        this.mLisenter = mLisenter;
        return this;
    }

    public interface OnRecordTimeListener {
        void onRecordTime(String time, int actionType);
    }
}
