/*
 * Popup list for choosing a single device or all devices as a filter. setData puts a synthetic
 * all-devices row, marked by COUNTERFEIT_SN, ahead of the given devices. It keeps the previous
 * choice when its serial is still listed and otherwise falls back to that row, then reports the
 * choice to the listener with isChick false and resizes the popup. Tapping a row stores it as the
 * choice, reports it with isChick true and dismisses the popup. getSelectSn and getSelectIds turn
 * the choice into query values: every other row for the all-devices row, otherwise only the chosen
 * one.
 */
package com.lanvorio.camera.views;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AlarmsDevFilterPopWindow extends PopupWindow implements OnRecyclerItemClickListener,PopupWindow.OnDismissListener {

    private String TAG = AlarmsDevFilterPopWindow.class.getSimpleName();

    Context mContext;

    private View mContentView;

    private LayoutInflater mInflater;

    private RecyclerView mRecycler;
    /**
     * Handed to the adapter at construction; setData refills it in place and passes it to the
     * adapter again.
     */
    private List<DevicesBean> mFilterList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Current choice; it is null until setData runs or the adapter binds the all-devices row.
     */
    private DevicesBean mData ;
    /**
     * Reused result lists, cleared on each getSelectSn or getSelectIds call, so a list returned
     * earlier changes when the same method runs again.
     */
    ArrayList<String> localSns = new ArrayList<>();
    ArrayList<String> localIds = new ArrayList<>();
    /**
     * Serial of the synthetic all-devices row; getSelectSn and getSelectIds skip it.
     */
    public static final String COUNTERFEIT_SN = "COUNTERFEIT_SN";

    public AlarmsDevFilterPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.dlg_alarms_filter_pop,null);
        mRecycler = mContentView.findViewById(R.id.m_recycler);
        initRecycler();
        this.setContentView(mContentView);
        //设置宽度
        int height = DensityUtil.dip2px(context, 240);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // 240 dp is only the starting height; setData recomputes it from the row count.
        setHeight(height);
        setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Consuming ACTION_OUTSIDE keeps it from the popup's default handling, which would
        // otherwise dismiss on it; all other events pass through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.i("AlarmsDevFilterPopWindow","setTouchInterceptor : " + (event.getAction() == MotionEvent.ACTION_OUTSIDE));
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });
        setOnDismissListener(this);
    }


    /**
     * list must be non-null, since addAll is called on it.
     */
    public void setData(List<DevicesBean> list){
        LogUtil.i("AlarmsFragment","-- setData  AlarmsDevFilterPopWindow --");
        mFilterList.clear();
        DevicesBean bean = new DevicesBean();
        bean.setDev_name(mContext.getString(R.string.all_device));
        bean.setSn(COUNTERFEIT_SN);
        // The synthetic row is always at index 0.
        mFilterList.add(bean);
        mFilterList.addAll(list);
        boolean isFind = false;
        DevicesBean findData = mFilterList.get(0);
        // With a previous choice, the row with the same serial replaces it, so mData points at the
        // fresh object. Without one, the loop stops at the first COUNTERFEIT_SN row.
        for (DevicesBean data : mFilterList){
            if (mData!=null){
                if (data.getSn().equals(mData.getSn())){
                    mData = data;
                    isFind = true;
                    break;
                }
            }else {
                if(!COUNTERFEIT_SN.equals(data.getSn())){
                    continue;
                }else {
                    findData = data;
                    break;
                }
            }
        }
        // No previous choice, or a serial no longer listed, falls back to row 0. Example: the
        // choice has serial X and the new list lacks X, so mData becomes the all-devices row.
        if(!isFind){
            mData = findData;
        }


        if (devFilterClickListener!=null){
            // The choice is reported with false here and with true in onItemClick, so the listener
            // can tell a reload from a tap.
            devFilterClickListener.onDevFilterClick(mData,false);
        }

        int count = mFilterList.size();
        int height ;
        // Under five rows the height is 45 dp per row, counting the all-devices row; from five
        // rows up it stays at 225 dp and the list scrolls. Example: three devices make four rows,
        // which gives 180 dp.
        if (count < 5){
            int itemHeight = count * 45;
            height = DensityUtil.dip2px(mContext, itemHeight);
            setWidth(ActionBar.LayoutParams.MATCH_PARENT);
            setHeight(height);
        }else {
            height = DensityUtil.dip2px(mContext, 225);
            setWidth(ActionBar.LayoutParams.MATCH_PARENT);
            setHeight(height);
        }

        myAdapter.setData(mFilterList);
    }

    /**
     * Must run before setData, which uses myAdapter; the constructor calls it first.
     */
    private void initRecycler(){
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter(mContext,mFilterList,R.layout.item_dlg_dev_filter_pop);
        mRecycler.setAdapter(myAdapter);
        myAdapter.openLoadAnimation(false);
        myAdapter.setOnRecyclerItemClickListener(this);
    }


    private class MyAdapter extends BaseRecyclerAdapter<DevicesBean>{

        public MyAdapter(Context context, List<DevicesBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, DevicesBean data) {
            LogUtil.i("AlarmsDevFilterPopWindow","convert : name = " + data.getDev_name() + " , sn = " + data.getSn());
            boolean selceted = false;
            // With no choice yet, binding the all-devices row selects it, so mData can be set here
            // without the listener being told.
            if (getMData()==null){
                if(!COUNTERFEIT_SN.equals(data.getSn())){
                    selceted = false;
                }else {
                    setMData(data);
                    selceted = true;
                }
            }else {
                // Selection is matched by serial, not by object identity.
                if (getMData().getSn().equals(data.getSn())){
                    selceted = true;
                }
            }
            ImageView mImageView = holder.getView(R.id.iv_state_image);
            if (selceted){
                mImageView.setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tv_text_view, ContextCompat.getColor(mContext,R.color.title_start));
                // Device type picks the icon; selected rows use the _pre variants, and any
                // unlisted type falls back to the other icon.
                if (data.getType() == 1 || data.getType() == 6) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_n2_pre);
                } else if (data.getType() == 2) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_doorbell_pre);
                } else if (data.getType() == 3 || data.getType() == 5) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_other_pre);
                } else if (data.getType() == 4) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_nvr_pre);
                } else if (data.getType() == 7 || data.getType() == 8) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_yuntai_pre);
                } else if (data.getType() == 9) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_box_pre);
                } else if (data.getType()== 10) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_two_pre);
                } else if (data.getType() == 13) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_ptz_pre);
                } else if (data.getType() == 16) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_gunlock_pre);
                } else {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_other_pre);
                }
            }else {
                holder.setTextColor(R.id.tv_text_view, ContextCompat.getColor(mContext,R.color.gray_666666));
                // INVISIBLE keeps the check image's space, so unselected rows line up with the
                // selected one.
                mImageView.setVisibility(View.INVISIBLE);
                if (data.getType() == 1 || data.getType() == 6) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_n2);
                } else if (data.getType() == 2) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_doorbell);
                } else if (data.getType() == 3 || data.getType() == 5) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_other);
                } else if (data.getType() == 4) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_nvr);
                } else if (data.getType() == 7 || data.getType() == 8) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_yuntai);
                } else if (data.getType() == 9) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_box);
                } else if (data.getType()== 10) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_two);
                } else if (data.getType() == 13) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_ptz);
                } else if (data.getType() == 16) {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_gunlock);
                } else {
                    holder.setImageResource(R.id.iv_dev_type,R.mipmap.home_icon_other);
                }
            }
            holder.setText(R.id.tv_text_view,data.getDev_name());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's data, where position 0 is the all-devices row.
        mData = myAdapter.getItem(position);
        if (devFilterClickListener!=null){
            devFilterClickListener.onDevFilterClick(mData,true);
        }
        // Rebinds every row so the check mark follows the new choice the next time the popup is
        // shown.
        myAdapter.notifyDataSetChanged();
        dismiss();
    }

    public void setMData(DevicesBean mData) {
        this.mData = mData;
    }

    public DevicesBean getMData() {
        return mData;
    }

    public ArrayList<String> getSelectSn(){
        localSns.clear();
        // A null choice or the all-devices row yields the serial of every other row in the
        // adapter's data, in order; otherwise only the chosen serial. Example: rows all, A, B with
        // all chosen give A, B.
        if (mData==null || COUNTERFEIT_SN.equals(mData.getSn())){
            for (DevicesBean data : myAdapter.getData()){
                if (COUNTERFEIT_SN.equals(data.getSn())){
                    continue;
                }
                localSns.add(data.getSn());
            }
        }else {
            localSns.add(mData.getSn());
        }
        return localSns;
    }

    public ArrayList<String> getSelectIds(){
        localIds.clear();
        // Same rule as getSelectSn but collecting ids; the result is logged as JSON.
        if (mData==null||COUNTERFEIT_SN.equals(mData.getSn())){
            for (DevicesBean data : myAdapter.getData()){
                if (COUNTERFEIT_SN.equals(data.getSn())){
                    continue;
                }
                localIds.add(data.getId());
            }
        }else {
            localIds.add(mData.getId());
        }

        LogUtil.i(TAG,"localIds : " + new Gson().toJson(localIds));
        return localIds;
    }

    @Override
    public void onDismiss() {
        // Dismissal after a row click also lands here, so onDevFilterDismiss follows
        // onDevFilterClick in that case.
        if(devFilterClickListener != null){
            devFilterClickListener.onDevFilterDismiss();
        }
    }

    private OnDevFilterClickListener devFilterClickListener = null;
    public void setDevFilterClickListener(OnDevFilterClickListener devFilterClickListener) {
        this.devFilterClickListener = devFilterClickListener;
    }

    public interface OnDevFilterClickListener{
        void onDevFilterClick(DevicesBean data,boolean isChick);
        void onDevFilterDismiss();
    }
}
