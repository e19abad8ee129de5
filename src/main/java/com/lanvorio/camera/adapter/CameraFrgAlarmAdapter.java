/*
 * Binds one device's alarms as thumbnails, each with its time, an unread dot while state is 0, and
 * its picture. A tap marks the alarm read in place and hands it to the listener given at
 * construction, if there is one.
 */
package com.lanvorio.camera.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.GlideUtil;

import java.util.List;

/** The latest alarms of one device, as thumbnails in its row; unread ones carry a dot. */
public class CameraFrgAlarmAdapter extends BaseRecyclerAdapter<AlarmsBean> {

    public interface OnAlarmClickLinstener {
        void onAlarmClick(AlarmsBean bean);
    }

    private final OnAlarmClickLinstener linstener;

    public CameraFrgAlarmAdapter(Context context, List<AlarmsBean> data, OnAlarmClickLinstener linstener) {
        super(context, data, R.layout.item_dev_alarm);
        this.linstener = linstener;
        openLoadAnimation(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmsBean item) {
        holder.setText(R.id.tv_alarm_time, DateUtil.getStringDateByLong(item.getAlarmTime(), DateUtil.DEFAULT_TIME_FORMAT));
        holder.setVisible(R.id.v_alarm_unread, item.getState() == 0);
        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_alarm_pic), item.getImageUrl());
        // The state changes on the shared AlarmsBean before the listener runs, so every holder of
        // that bean sees it read; the dot itself hides only when the row is bound again.
        holder.itemView.setOnClickListener(v -> {
            // read from now on
            item.setState(1);
            if (linstener != null) linstener.onAlarmClick(item);
        });
    }
}
