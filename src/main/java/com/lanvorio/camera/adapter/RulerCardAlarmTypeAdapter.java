/*
 * Shows alarm types as cards that work as a multi-select filter. The adapter keeps its own
 * selection list, which starts with every supplied type. convert draws each card's top icon in the
 * highlighted _pre form when the card's id is in that list. A tap on the id 0 card selects
 * everything; any other tap toggles one type through clickDynamics, which keeps the id 0 entry
 * selected only while every type is. Each change redraws all cards and hands the live selection
 * list to the optional listener.
 */
package com.lanvorio.camera.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.DynamicTypeBean;
import com.lanvorio.camera.utils.LogUtil;

import java.util.ArrayList;

public class RulerCardAlarmTypeAdapter extends BaseRecyclerAdapter<DynamicTypeBean.DynamicType> {
    private String TAG = RulerCardAlarmTypeAdapter.class.getSimpleName();
    /**
     * Selection is matched by id, not by object; it is filled from the constructor list, so all
     * cards first show as selected.
     */
    private ArrayList<DynamicTypeBean.DynamicType> selectDynamics = new ArrayList<>();
    /**
     * May stay null; taps then still change the selection and redraw the cards.
     */
    private OnRulerItemClickListener mListener;

    /**
     * A null list leaves the selection empty until a card is tapped.
     */
    public RulerCardAlarmTypeAdapter(Context mCtx, ArrayList<DynamicTypeBean.DynamicType> mDatas, int layoutId) {
        super(mCtx, mDatas, layoutId);
        if (mDatas != null) {
            selectDynamics.addAll(mDatas);
        }
    }

    public void setOnRulerItemClickListener(OnRulerItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Linear scan comparing ids, so a different object with an equal id counts as selected.
     */
    public boolean hadDynamics(DynamicTypeBean.DynamicType d1) {
        for (DynamicTypeBean.DynamicType d2 : selectDynamics) {
            if (d1.getId() == d2.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removing a type also removes the id 0 entry, because the set is no longer complete. Adding
     * one restores every item when just one is still missing. For example, with five items (id 0
     * plus four types) and three types chosen, adding the fourth gives 4 + 1 = 5, so all five
     * become selected.
     */
    public void clickDynamics(DynamicTypeBean.DynamicType type) {
        boolean isRemove = false;
        for (int i = 0; i < selectDynamics.size(); i++) {
            DynamicTypeBean.DynamicType d2 = selectDynamics.get(i);
            if (type.getId() == d2.getId()) {
                isRemove = true;
                selectDynamics.remove(i);
                break;
            }
        }

        if (isRemove) {
            for (int i = 0; i < selectDynamics.size(); i++) {
                DynamicTypeBean.DynamicType type2 = selectDynamics.get(i);
                if (type2.getId() == 0) {
                    selectDynamics.remove(i);
                    break;
                }
            }
        } else {
            selectDynamics.add(type);
            // 判断是否选了所有报警类型
            if (selectDynamics.size() + 1 == getItemCount()) {
                // 清空已选的所有报警类型
                selectDynamics.clear();
                selectDynamics.addAll(getData());
            }

        }
    }

    /**
     * Returns the field itself rather than a copy, so changes made through it show on the next
     * redraw.
     */
    public ArrayList<DynamicTypeBean.DynamicType> getSelectDynamics() {
        return selectDynamics;
    }

    /**
     * Selected types get the _pre icon and others the plain one. Ids 0 and 8 are matched before
     * alarm type, and types 3 and 12 also need the given sub alarm type string.
     */
    @Override
    protected void convert(BaseViewHolder holder, DynamicTypeBean.DynamicType dynamicType) {

        LogUtil.i(TAG, "== convert ==" + dynamicType.getName() +" , "+dynamicType.getId());

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(dynamicType.getName());

        if (hadDynamics(dynamicType)) {
            if (dynamicType.getId() == 0) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_all_pre, 0, 0);
            }else if (dynamicType.getId() == 8) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_vidol_pre, 0, 0);
            }else if (dynamicType.getAlarmType() == 3 && ("3").equals(dynamicType.getSubAlarmType())) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_fam_pre, 0, 0);
            }else if (dynamicType.getAlarmType() == 3 && ("4").equals(dynamicType.getSubAlarmType())) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_status_pre, 0, 0);
            }else if (dynamicType.getAlarmType() == 8) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_move_pre, 0, 0);
            }else if (dynamicType.getAlarmType()== 10) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_reject_pre, 0, 0);
            }else if (dynamicType.getAlarmType() == 11) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_figure_pre, 0, 0);
            }else if (dynamicType.getAlarmType() == 12 && ("1").equals(dynamicType.getSubAlarmType())) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_cry_pre, 0, 0);
            }else if (dynamicType.getAlarmType() == 256) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_open_pre, 0, 0);
            }
        } else {
            if (dynamicType.getId() == 0) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_all, 0, 0);
            }else if (dynamicType.getId() == 8) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_vido, 0, 0);
            }else if (dynamicType.getAlarmType() == 3 && ("3").equals(dynamicType.getSubAlarmType())) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_fam, 0, 0);
            }else if (dynamicType.getAlarmType() == 3 && ("4").equals(dynamicType.getSubAlarmType())) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_status, 0, 0);
            }else if (dynamicType.getAlarmType() == 8) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_move, 0, 0);
            }else if (dynamicType.getAlarmType()== 10) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_reject, 0, 0);
            }else if (dynamicType.getAlarmType() == 11) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_figure, 0, 0);
            }else if (dynamicType.getAlarmType() == 12 && ("1").equals(dynamicType.getSubAlarmType())) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_cry, 0, 0);
            }else if (dynamicType.getAlarmType() == 256) {
                tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.playback_type_icon_open, 0, 0);
            }
        }
        // Tapping the only selected card returns early, with no redraw and no callback, so a tap
        // cannot empty the selection.
        holder.setOnClickListener(R.id.ll_itme_card_lay, v -> {
            if (dynamicType.getId() == 0) {
                // 选中所有报警类型
                selectDynamics.clear();
                selectDynamics.addAll(getData());
            } else {
                if (selectDynamics.size() == 1 && hadDynamics(dynamicType)) {
                    // 不允许取消唯一的已选项
                    return;
                }
                clickDynamics(dynamicType);
            }
            // A full redraw is needed because one tap can change several icons, such as the id 0
            // card along with the tapped one.
            notifyDataSetChanged();

            if (mListener != null) {
                mListener.OnRulerItemClick(selectDynamics);
            }

        });


    }

    /**
     * Receives the same list object that getSelectDynamics returns.
     */
    public interface OnRulerItemClickListener {
        void OnRulerItemClick(ArrayList<DynamicTypeBean.DynamicType> selectDynamics);
    }

}
