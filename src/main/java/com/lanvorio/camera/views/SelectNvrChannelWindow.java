/*
 * Shows a small popup with four fixed channel labels. Tapping a label highlights it, reports its
 * zero-based index (0 to 3) to the listener and closes the popup. The caller builds it with a
 * context and listener, may call setSelectedId to mark the current channel, then shows it with
 * showAtLocation or showAsDropDown. getChannelName maps the same 0 to 3 indices to string
 * resources, so names line up with the labels.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.DensityUtil;

/**
 * Wraps a PopupWindow rather than extending it, and acts as the click listener for all four labels
 * and as the window's dismiss listener.
 */
public class SelectNvrChannelWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow mPopWindow;
    private LayoutInflater mInflater;
    private Context mContext;


    private RecyclerView recycler;
    private TextView tvChannel;
    private TextView tvChanne2;
    private TextView tvChanne3;
    private TextView tvChanne4;
    OnChannelSelectedListener itemLinstener;

    /**
     * Zero-based index of the highlighted label. The constructor never calls setSelectedId, so
     * label colors stay as the layout defines them until a caller or a click sets them.
     */
    private int currentId = 0;


    public SelectNvrChannelWindow(Context context, OnChannelSelectedListener linstener) {

        super();

        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popView = mInflater.inflate(R.layout.pop_select_nvr_channel, null,
                false);

        // The width is a fixed 80dp converted to pixels; the height wraps the four labels.
        int w = DensityUtil.dip2px(context, 80);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The last argument makes the window focusable, so it takes key events such as back.
        mPopWindow = new PopupWindow(popView, w, h, true);
        // A background drawable (here the fully transparent color 0) is what lets outside touches
        // dismiss the window, together with setOutsideTouchable below.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        this.itemLinstener = linstener;

        recycler = (RecyclerView) popView.findViewById(R.id.recycler);
        tvChannel = (TextView) popView.findViewById(R.id.tv_channel);
        tvChanne2 = (TextView) popView.findViewById(R.id.tv_channe2);
        tvChanne3 = (TextView) popView.findViewById(R.id.tv_channe3);
        tvChanne4 = (TextView) popView.findViewById(R.id.tv_channe4);
        // All four labels route through onClick, which tells them apart by view id.
        tvChannel.setOnClickListener(this);
        tvChanne2.setOnClickListener(this);
        tvChanne3.setOnClickListener(this);
        tvChanne4.setOnClickListener(this);

        mPopWindow.setOnDismissListener(this);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public boolean isShowing() {

        if (mPopWindow == null) {
            return false;
        }
        return mPopWindow.isShowing();
    }


    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick(View v) {

        // Each case updates the highlight before notifying, so currentId already holds the new
        // index when the listener runs. Tapping the label that is already highlighted still fires
        // the listener.
        switch (v.getId()) {

            case R.id.tv_channel:
                setSelectedId(0);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
            case R.id.tv_channe2:
                setSelectedId(1);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
            case R.id.tv_channe3:
                setSelectedId(2);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
            case R.id.tv_channe4:
                setSelectedId(3);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;

            default:
                break;
        }
        // Runs after every click, including the default branch, so any handled tap closes the
        // popup.
        mPopWindow.dismiss();

    }

    /**
     * Only 0, 1 and 2 have their own branch. Any other value, such as 3, 7 or -1, highlights
     * tvChanne4, while currentId keeps the raw value that was passed.
     */
    public void setSelectedId(int currentId) {
        this.currentId = currentId;
        if (this.currentId == 0) {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (this.currentId == 1) {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (this.currentId == 2) {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
        }
    }

    // 返回nvr 通道名称
    public String getChannelName(int channel) {
        // Uses the same index scheme as setSelectedId: 0 to 2 map to their own strings, and any
        // other value, such as -1 or 9, returns the fourth channel's name. It takes the index as
        // an argument and does not read currentId.
        if (channel == 0) {
            return mContext.getString(R.string.set_channel_1_set);
        } else if (channel == 1) {
            return mContext.getString(R.string.set_channel_2_set);
        } else if (channel == 2) {
            return mContext.getString(R.string.set_channel_3_set);
        } else {
            return mContext.getString(R.string.set_channel_4_set);
        }
    }


    /**
     * Receives the zero-based index of the tapped label, from 0 to 3.
     */
    public interface OnChannelSelectedListener {

        public void OnChannelSelected(int position);
    }


}
