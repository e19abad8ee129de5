/*
 * Shows a bottom dialog listing the seven weekdays (0 to 6) with check marks, so the user can pick
 * the days a recording plan applies to. The adapter renders each day from the shared selectDay map
 * and toggles entries on tap. Taps are ignored on the default day and on days whose schedule list
 * already has six or more entries. setDefaultWeakDay, which showPopupWindow calls, forces the
 * default day on and reports the current selection; the OK button dismisses the dialog and reports
 * it again through getWealDaysInfo. The map is never cleared, so selections carry over between
 * shows of the same instance.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.lanvorio.camera.R;
import com.lanvorio.camera.tools.TimeScheduleBeanTools;
import com.lanvorio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPlanDayWindow implements View.OnClickListener {
    private String TAG = RecordPlanDayWindow.class.getSimpleName();
    private Context mContext;
    private TextView tvOk;
    private TextView tvCancel;
    private Dialog mainDlg;
    private RecyclerView recycler;
    private LinearLayout llMainLay;
    private BaseRecyclerAdapter<Integer> mAdapter;
    /**
     * Weekday numbers fed to the adapter; getWealDaysInfo walks the same 0..6 range by index.
     */
    private Integer[] day = new Integer[]{0, 1, 2, 3, 4, 5, 6};
    /**
     * Maps a day number to its checked state. A missing key counts as unchecked, which is why
     * containsKey is tested before get.
     */
    private Map<Integer, Boolean> selectDay = new HashMap<>();
    /**
     * -1 matches no row, so until a default is set every day that isn't full can be toggled.
     */
    private int defaultDay = -1;


    public RecordPlanDayWindow(Context mContext) {
        mainDlg = new Dialog(mContext, R.style.ActionSheet);
        this.mContext = mContext;
        LayoutInflater inflaterDl = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflaterDl.inflate(R.layout.pop_record_plan_day_window, null);
        tvOk = layout.findViewById(R.id.tv_ok);
        tvCancel = layout.findViewById(R.id.tv_cancel);
        recycler = layout.findViewById(R.id.recycler);
        llMainLay = layout.findViewById(R.id.ll_main_lay);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = mainDlg.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMainLay.getLayoutParams();
        // The dialog content takes 95% of the display width; e.g. 1080 px gives 1026 px.
        layoutParams.width = (int) (display.getWidth() * 0.95);
        llMainLay.setLayoutParams(layoutParams);
        mainDlg.onWindowAttributesChanged(lp);
        mainDlg.setCanceledOnTouchOutside(false);
        // The later call wins, so touching outside the dialog cancels it.
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(layout);
        // Runs at the end of construction so that mAdapter exists before setDefaultWeakDay or
        // showPopupWindow calls notifyDataSetChanged on it.
        initRecycler();
    }

    private void initRecycler() {
        recycler.setAdapter(mAdapter = new BaseRecyclerAdapter<Integer>(mContext, Arrays.asList(day), R.layout.item_pecord_plan_day) {
            @Override
            protected void convert(BaseViewHolder holder, Integer integer) {
                // Looked up on every bind, so a day's "full" state reflects the schedules at the
                // moment the row is drawn; six or more entries mark it full.
                List timeScheduleByDay = TimeScheduleBeanTools.getInstance().getTimeScheduleByDay(integer);
                SettingItemView view = (SettingItemView) holder.getView(R.id.siv_day);
                view.setLeftText(DateUtil.getWeakDayByNo(integer));
                if (selectDay.containsKey(integer) && selectDay.get(integer)) {
                    view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                } else {
                    view.setRightImage(R.mipmap.add_setout_btn_check);
                }
                if (timeScheduleByDay != null && timeScheduleByDay.size() >= 6) {
                    view.setStatusDescription(mContext.getString(R.string.tv_recording_plan_is_full));
                } else {
                    view.setStatusDescription("");
                }
                // The listener captures this row's day and its schedule list. A tap flips the map
                // entry and the icon, then refreshes the whole list.
                holder.setOnClickListener(R.id.siv_day, view1 -> {
                    if ((defaultDay != integer) && (timeScheduleByDay == null || timeScheduleByDay.size() < 6)) {
                        if (selectDay.containsKey(integer) && selectDay.get(integer)) {
                            view.setRightImage(R.mipmap.add_setout_btn_check);
                            selectDay.put(integer, false);
                        } else {
                            selectDay.put(integer, true);
                            view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(false);
    }

    /**
     * Marks the given day as selected and locks it, since its row then ignores taps. It then
     * pushes the resulting selection to the listener if one is set, and returns this for chaining.
     * When the default changes, the previous default day stays true in the map.
     */
    public RecordPlanDayWindow setDefaultWeakDay(int defaultWeakDay) {
        this.defaultDay = defaultWeakDay;
        selectDay.put(defaultDay, true);
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onRecordDay(getWealDaysInfo());
        }
        return this;
    }

    /**
     * The argument is used as the default weekday number.
     */
    public void showPopupWindow(int nowTimeInputType) {
        setDefaultWeakDay(nowTimeInputType);
        mAdapter.notifyDataSetChanged();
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
                if (mListener != null) {
                    mListener.onRecordDay(getWealDaysInfo());
                }
                break;
        }
    }

    private OnRecordDayListener mListener;


    public RecordPlanDayWindow setRecordDayListener(OnRecordDayListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public interface OnRecordDayListener {
        void onRecordDay(WeakDayData data);
    }

    /**
     * 获取一周信息
     */
    public WeakDayData getWealDaysInfo() {
        WeakDayData weakDayData = new WeakDayData();
        List<WeakDay> weakDays = new ArrayList<>();
        int index = 0;
        String description = "";
        while (index < 7) {
            if (selectDay.containsKey(index) && selectDay.get(index)) {
                if (TextUtils.isEmpty(description)) {
                    description = DateUtil.getWeakDayByNo(index);
                } else {
                    description += "、" + DateUtil.getWeakDayByNo(index);
                }
                weakDays.add(new WeakDay(index, true));
            } else {
                weakDays.add(new WeakDay(index, false));
            }
            index++;
        }
        weakDayData.setDescription(description);
        weakDayData.setWeakDays(weakDays);
        return weakDayData;
    }

    /**
     * Plain holder handed to listeners. It is an inner, non-static class, so each instance is tied
     * to this window.
     */
    public class WeakDayData {
        private List<WeakDay> weakDays;
        private String description;

        public void setDescription(String description) {
            this.description = description;
        }

        public List<WeakDay> getWeakDays() {
            return weakDays;
        }

        public void setWeakDays(List<WeakDay> weakDays) {
            this.weakDays = weakDays;
        }

        public String getDescription() {
            return description;
        }
    }

    public class WeakDay {
        private int weakDay;
        private boolean select;

        public WeakDay(int weakDay, boolean select) {
            this.weakDay = weakDay;
            this.select = select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getWeakDay() {
            return weakDay;
        }

        public void setWeakDay(int weakDay) {
            this.weakDay = weakDay;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
