package com.lanvorio.camera.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/** Rows of cloud alarms: time, device and picture; a tap hands the alarm to the listener. */
public class AlarmsFrgAdapter extends BaseRecyclerAdapter<AlarmsBean> {
    private OnClickAlarmItemListener mListener;

    public AlarmsFrgAdapter(Context context, List<AlarmsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmsBean item) {
        holder.setText(R.id.tv_alarm_time, DateUtil.getStringDateByLong(item.getAlarmTime(), "HH:mm:ss"));
        holder.setText(R.id.tv_alarm_dev, item.getDevName());
        if (item.getImageUrl() != null && !"/null".equals(item.getImageUrl())) {
            GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_alarm_image), item.getImageUrl());
        } else {
            GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_alarm_image), null);
        }
        holder.setOnClickListener(R.id.rl_alarm_item, v -> {
            if (mListener != null) mListener.onClickAlarmItem(item);
        });
    }

    /** Shows this page in place of the rows (a copy: the caller may reuse its list). */
    public void refreshData(List<AlarmsBean> alarms) {
        setData(new ArrayList<>(alarms));
    }

    /** Adds the next page below the rows. */
    public void loadMoreData(List<AlarmsBean> alarms) {
        int start = mData.size();
        mData.addAll(alarms);
        notifyItemRangeInserted(start, alarms.size());
    }

    public void setOnClickAlarmItemListener(OnClickAlarmItemListener listener) {
        mListener = listener;
    }

    public interface OnClickAlarmItemListener {
        void onClickAlarmItem(AlarmsBean alarm);
    }
}
