/*
 * Binds alarm records to list rows and keeps two separate selections: a highlighted current alarm,
 * marked by each bean's isSelectState flag and by currentId, and a multi-selection map of alarm
 * ids used in select mode. Row clicks go through onItemClick. In select mode a click toggles the
 * clicked id in the map; otherwise it highlights the row and passes the bean to the listener for
 * video or image playback, depending on whether a video URL is present. setSelectAll, select-mode
 * clicks and delAlarmSuc keep isSelectAll in step with the map and report the map size through
 * onSelectAllChanged. Clicks reach this class only after setOnClickItemListener registers it as
 * the row click handler.
 */
package com.lanvorio.camera.modules.event.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.GlideUtil;
import com.lanvorio.camera.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgPlayBackAdapter extends BaseRecyclerAdapter<AlarmsBean> implements OnRecyclerItemClickListener {
    private String TAG = MsgPlayBackAdapter.class.getSimpleName();
    /**
     * Keys are alarm ids, and values are only ever put as true, so a present key means selected
     * and size() is the selected count.
     */
    private Map<String, Boolean> _selectAlarms = new HashMap<>();//被选中的
    private boolean isSelectModel = false;//是否为选择模式
    /**
     * While true in select mode, convert draws every row as selected whatever the map holds.
     */
    private boolean isSelectAll = false;
    /**
     * Id of the alarm last highlighted by initSelectItem or by a click outside select mode;
     * convert highlights a row whose id matches even when that bean's flag is false.
     */
    private String currentId = "";
    private Context _mContext;
    OnClickItemListener onClickItemListener;

    public MsgPlayBackAdapter(Context context, List<AlarmsBean> dateList, int layoutId) {
        super(context, dateList, layoutId);
        _mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmsBean alarmsBean) {
        // onItemClick uses the same null-or-empty test on the video URL to choose between the
        // video and image callbacks.
        if (alarmsBean.getVideoUrl() != null && !"".equals(alarmsBean.getVideoUrl())) { //VideoUrl 有值，点击开始播放视频
            holder.setImageResource(R.id.start_play_btn, R.mipmap.event_icon_video);
        } else {
            holder.setImageResource(R.id.start_play_btn, R.mipmap.event_icon_pic);
        }
        LogUtil.i(TAG, " _selectAlarms.size = " + _selectAlarms.size());
        //编辑模式
        if (isSelectModel) {
            holder.setVisible(R.id.iv_select_state, true);
            if (isSelectAll) {
                holder.setImageResource(R.id.iv_select_state, R.mipmap.dynamic_play_point_pre);
            } else {
                // A missing key and a false value both draw the unselected dot; the null check
                // keeps get() from unboxing null.
                if (_selectAlarms.get(alarmsBean.getAlarmId()) != null && _selectAlarms.get(alarmsBean.getAlarmId())) {
                    holder.setImageResource(R.id.iv_select_state, R.mipmap.dynamic_play_point_pre);
                } else {
                    holder.setImageResource(R.id.iv_select_state, R.mipmap.dynamic_play_point);
                }
            }
        } else {
            holder.setImageResource(R.id.iv_select_state, R.mipmap.dynamic_play_point);
            holder.setVisible(R.id.iv_select_state, false);
        }

        // A row is highlighted when either its own flag is set or its id equals currentId.
        if (alarmsBean.isSelectState || currentId.equals(alarmsBean.getAlarmId())) {
            LogUtil.i(TAG, "isSelectState = true");
            holder.setBackgroundColor(R.id.select_bg_lay, _mContext.getResources().getColor(R.color.title_start));
        } else {
            LogUtil.i(TAG, "isSelectState = false");
            holder.setBackgroundColor(R.id.select_bg_lay, _mContext.getResources().getColor(R.color.white));

        }

        ImageView preview = holder.getView(R.id.preview_img);
        GlideUtil.getInstance().load(_mContext, preview, alarmsBean.getImageUrl());
        holder.setText(R.id.from_where, _mContext.getString(R.string.alarm_fro) + ":" + alarmsBean.getDevName());
        holder.setText(R.id.log_time, DateUtil.getStringDateByLong(alarmsBean.getAlarmTime(), DateUtil.DEFAULT_TIME_FORMAT));

        // Each alarm type sets the label, and for types 10 and 0x100 also type_icon2, from its
        // sub-type. An unmatched sub-type skips setText, so the row keeps whatever label it was
        // last bound with.
        if (alarmsBean.getAlarmType() == 3) {
            holder.setVisible(R.id.type_icon2, false);
            if (alarmsBean.getSubAlarmType() == 4) {
                holder.setText(R.id.tv_type, _mContext.getString(R.string.alarm_finstr));
            } else if (alarmsBean.getSubAlarmType() == 3) {
                holder.setText(R.id.tv_type, _mContext.getString(R.string.alarm_fin) + alarmsBean.getPersonName() + _mContext.getString(R.string.alarm_come));
            }
        } else if (alarmsBean.getAlarmType() == 8) {
            holder.setVisible(R.id.type_icon2, false);
            holder.setText(R.id.tv_type, _mContext.getString(R.string.special_remind));
        } else if (alarmsBean.getAlarmType() == 10) {
            holder.setVisible(R.id.type_icon2, true);
            if (alarmsBean.getSubAlarmType() == 1) {
                holder.setText(R.id.tv_type, _mContext.getString(R.string.missed_call));
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_not);
            } else if (alarmsBean.getSubAlarmType() == 2) {
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_yes);
                holder.setText(R.id.tv_type, _mContext.getString(R.string.incoming_call));
            } else if (alarmsBean.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_reject);
                holder.setText(R.id.tv_type, _mContext.getString(R.string.call_rejected));
            }
        } else if (alarmsBean.getAlarmType() == 11) {
            holder.setVisible(R.id.type_icon2, false);
            holder.setText(R.id.tv_type, _mContext.getString(R.string.human_body_detection_notice_switch));
        } else if (alarmsBean.getAlarmType() == 12) {
            holder.setVisible(R.id.type_icon2, false);
            if (alarmsBean.getSubAlarmType() == 1) {
                holder.setText(R.id.tv_type, _mContext.getString(R.string.sound_detection_notice_switch));
            } else {
                holder.setText(R.id.tv_type, "");
            }
        } else if (alarmsBean.getAlarmType() == 0x100) {
            holder.setVisible(R.id.type_icon2, false);
            if (alarmsBean.getSubAlarmType() == 1) {
                holder.setText(R.id.tv_type, _mContext.getString(R.string.box_vibration_alarm));
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_not);
            } else if (alarmsBean.getSubAlarmType() == 2) {
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_yes);
                holder.setText(R.id.tv_type, _mContext.getString(R.string.Illegal_out_of_the_box_alarm));
            } else if (alarmsBean.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_reject);
                holder.setText(R.id.tv_type, _mContext.getString(R.string.door_back_cover_removal_alarm));
            } else if (alarmsBean.getSubAlarmType() == 4) {
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_yes);
                holder.setText(R.id.tv_type, _mContext.getString(R.string.Low_battery_alarm));
            } else if (alarmsBean.getSubAlarmType() == 5) {
                holder.setImageResource(R.id.type_icon2, R.mipmap.event_icon_reject);
                holder.setText(R.id.tv_type, _mContext.getString(R.string.authentication_error));
            }
        }
    }

    /**
     * An out-of-range index is logged and ignored. If the target is not yet flagged, all flags are
     * cleared first so only it is highlighted. Example: 5 rows, row 0 flagged, index 2 clears row
     * 0, flags row 2 and sets currentId to row 2's id.
     */
    public void initSelectItem(int index) {
        if (index < 0 || index >= getData().size()) {
            LogUtil.i(TAG, "数据越界啦 getData().size() = " + getData().size() + " , index = " + index);
            return;
        }
        if (!getData().get(index).isSelectState) {
            for (AlarmsBean alarmsBean : getData()) {
                alarmsBean.isSelectState = false;
            }
        }
        getData().get(index).isSelectState = true;
        currentId = getItem(index).getAlarmId();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes affect rendering and the
     * reported counts.
     */
    public Map<String, Boolean> get_selectAlarms() {
        return _selectAlarms;
    }

    /**
     * 设置当前选着模式
     *
     * @param selectModel true 选着模式
     */
    public void setSelectModel(boolean selectModel) {
        // Entering select mode starts from an empty map without notifying the listener. Leaving
        // goes through setSelectAll(false), which clears the map, resets isSelectAll, reports a
        // count of 0 and redraws.
        isSelectModel = selectModel;
        if (isSelectModel) {
            _selectAlarms.clear();
        } else {
            setSelectAll(false);
        }
    }

    public boolean isSelectModel() {
        return isSelectModel;
    }

    /**
     * true adds every loaded alarm id. false clears the selection. The listener receives the map
     * size as the count.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        if (isSelectAll) {
            // Rows that share an id collapse into one key, so the reported count can be lower than
            // the row count.
            for (AlarmsBean alarmsBean : getData()) {
                _selectAlarms.put(alarmsBean.getAlarmId(), true);
            }
        } else {
            _selectAlarms.clear();
        }
        if (this.onClickItemListener != null) {
            this.onClickItemListener.onSelectAllChanged(this.isSelectAll, _selectAlarms.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Only empties the map; isSelectAll, the listener and the rows are left untouched.
     */
    public void clearSelect() {
        _selectAlarms.clear();
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
        // Besides storing the listener, this makes the adapter its own row click handler, so
        // onItemClick only runs from this call onward.
        this.setOnRecyclerItemClickListener(this);
    }

    /**
     * Clears only the bean flags; callers overwrite currentId themselves.
     */
    private void clearCurrent() {
        for (AlarmsBean alarmsBean : getData()) {
            alarmsBean.isSelectState = false;
        }
    }

    /**
     * 设置当前选着状态
     */
    private void setSelectAlarms(String id) {
        // Toggles the id: the first click adds it and a second click on the same id removes it.
        if (_selectAlarms.get(id) == null) {
            _selectAlarms.put(id, true);
        } else {
            _selectAlarms.remove(id);
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        AlarmsBean alarmsBean = getItem(index);
        if (this.isSelectModel) {
            setSelectAlarms(alarmsBean.getAlarmId());
            // Any select-mode click drops select-all, which is restored only when the map covers
            // every row. Example: 4 rows all selected; clicking one removes its id, size 3 ≠ 4, so
            // it is false; clicking it again gives size 4, so it is true.
            if (this.isSelectAll) {
                this.isSelectAll = false;
            }
            if (_selectAlarms.size() == getItemCount()) {
                this.isSelectAll = true;
            }
            if (onClickItemListener != null) {
                onClickItemListener.onSelectAllChanged(this.isSelectAll, _selectAlarms.size());
            }
            notifyDataSetChanged();
        } else {
            // Both branches highlight the row the same way; only the listener callback differs.
            if (alarmsBean.getVideoUrl() != null && !"".equals(alarmsBean.getVideoUrl())) {
                clearCurrent();
                getData().get(index).isSelectState = true;
                currentId = getItem(index).getAlarmId();
                notifyDataSetChanged();
                if (onClickItemListener != null) {
                    onClickItemListener.onClickVideoPlay(alarmsBean);
                }
            } else {
                clearCurrent();
                getData().get(index).isSelectState = true;
                currentId = getItem(index).getAlarmId();
                notifyDataSetChanged();
                if (onClickItemListener != null) {
                    onClickItemListener.onClickImagePlay(alarmsBean);
                }
            }
        }
    }

    public void delAlarmSuc() {
        AlarmsBean item;
        // Removes each row whose id is in the map, and steps i back after remove(i) because the
        // next row shifts into index i. Example: rows A, B, C with A and B selected: i=0 removes
        // A, then B, now at 0, is removed, and C stays. The map, isSelectAll and the listener are
        // then reset to a count of 0.
        for (int i = 0; i < getItemCount(); i++) {
            item = getItem(i);
            if (item != null) {
                if (_selectAlarms.containsKey(item.getAlarmId())) {
                    remove(i);
                    --i;
                }
            }
        }
        _selectAlarms.clear();
        isSelectAll = false;
        if (onClickItemListener != null) {
            onClickItemListener.onSelectAllChanged(false, _selectAlarms.size());
        }
    }


    /**
     * Playback callbacks receive the clicked bean; onSelectAllChanged receives the select-all
     * state and the map size.
     */
    public interface OnClickItemListener {

        void onClickImagePlay(AlarmsBean alarmsBean);

        void onClickVideoPlay(AlarmsBean alarmsBean);

        void onSelectAllChanged(boolean state, int count);
    }

}
