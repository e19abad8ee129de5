/*
 * Shows a pop-up list of alarm types with a single choice, held in currentSelectID and mirrored
 * into each item's selected flag. Clicks change the choice, setDefaultData returns it to id 0, and
 * getSelectAlarmTypes turns the flags into a list of types. The family listener is told whether
 * the chosen item has alarm type 3 and sub-type "3".
 */
package com.lanvorio.camera.modules.event.adpter;

import android.content.Context;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.DynamicTypeBean;

import java.util.ArrayList;
import java.util.List;

public class PopATDevAdapter extends BaseRecyclerAdapter<DynamicTypeBean.DynamicType> implements OnRecyclerItemClickListener {

    /**
     * Starts at 0 and is also updated by convert from any selected item it binds, so it follows
     * the flags as rows are drawn.
     */
    private int currentSelectID;
    private List<DynamicTypeBean.DynamicType> selectItem = new ArrayList<>();
    private OnClickFamilayLinstener mFamilayLinstener;

    public PopATDevAdapter(Context context, List<DynamicTypeBean.DynamicType> dateList, int layoutId) {
        super(context, dateList, layoutId);
        currentSelectID = 0;
        this.setOnRecyclerItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicTypeBean.DynamicType alarmsType) {
        if (alarmsType.isSelected()) {
            currentSelectID = alarmsType.getId();
            holder.setBackgroundRes(R.id.pop_item_lay, R.mipmap.screen_frame_pre);
        } else {
            holder.setBackgroundRes(R.id.pop_item_lay, R.mipmap.screen_frame);
        }

        holder.setText(R.id.tv_alarm_name, alarmsType.getName());
        // Items with id 0 show no icon; all others show their own icon resource.
        if (alarmsType.getId() == 0) {
            holder.setVisible(R.id.iv_alarm_icon, false);
        } else {
            holder.setVisible(R.id.iv_alarm_icon, true);
            holder.setImageResource(R.id.iv_alarm_icon, alarmsType.getIcon());
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        DynamicTypeBean.DynamicType item = getItem(index);
        // Clicking the id that is already chosen does nothing and fires no listener.
        if (item.getId() == currentSelectID) {
            return;
        }
        if (mFamilayLinstener != null) {
            boolean is_family = false;
            // The sub-type is compared as the string "3", while the alarm type is compared as an
            // int.
            if (item.getAlarmType() == 3 && "3".equals(item.getSubAlarmType())) {
                is_family = true;
            }
            mFamilayLinstener.onFamilaySelect(is_family);
        }
        currentSelectID = item.getId();
        // Flags are rewritten so that only items sharing the new id stay selected.
        for (DynamicTypeBean.DynamicType itemTmp : getData()) {
            if (itemTmp.getId() == currentSelectID) {
                itemTmp.setSelected(true);
            } else {
                itemTmp.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The same list field is cleared and refilled on every call, so an earlier result changes when
     * this is called again. If a selected item has id 0, every item is added and then the first
     * element is dropped: list [0, 5, 7] with 0 selected gives [5, 7].
     */
    public List<DynamicTypeBean.DynamicType> getSelectAlarmTypes() {
        selectItem.clear();
        for (DynamicTypeBean.DynamicType item : getData()) {
            if (item.isSelected() && item.getId() == 0) {
                selectItem.addAll(getData());
                selectItem.remove(0);
            } else if (item.isSelected() && item.getId() != 0) {
                selectItem.add(item);
            }
        }
        return selectItem;
    }

    /**
     * Selects every item with id 0, tells the family listener false and redraws.
     */
    public void setDefaultData() {
        for (DynamicTypeBean.DynamicType itemTmp : getData()) {
            if (itemTmp.getId() == 0) {
                currentSelectID = 0;
                itemTmp.setSelected(true);
            } else {
                itemTmp.setSelected(false);
            }
        }
        if (mFamilayLinstener != null) {
            mFamilayLinstener.onFamilaySelect(false);
        }
        notifyDataSetChanged();

    }

    public void setOnClickFamilayLinstener(OnClickFamilayLinstener familayLinstener) {
        this.mFamilayLinstener = familayLinstener;
    }

    public interface OnClickFamilayLinstener {
        void onFamilaySelect(boolean is_family);
    }

}
