/*
 * Shows a small popup listing channels 0 to channels-1 in a vertical RecyclerView. Each row shows
 * its index plus one, highlights the selected one, and on tap reports the index and closes the
 * popup. currentId is shared by the window and its inner adapter: setSelectedId changes it and
 * rebinds every row, and convert reads it on each bind. With more than four channels, a "more"
 * arrow is shown and a scroll listener swaps its icon depending on whether the list came to rest
 * on the last row after a downward scroll.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectNvrChannelWindow2 implements PopupWindow.OnDismissListener {
    private PopupWindow mPopWindow;
    private LayoutInflater mInflater;
    private Context mContext;
    private int currentId = 0;

    private RecyclerView recycler;
    private ImageView ivMoreUp;
    MSelectAdapter mSelectAdapter;
    OnChannelSelectedListener itemLinstener;
    /**
     * Holds the Integers 0 to channels-1, so a row's position and its channel index are the same
     * number.
     */
    private List<Integer> mChannels=new ArrayList<>();

    public SelectNvrChannelWindow2(Context context, int channels, OnChannelSelectedListener listener) {

        super();

        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popView = mInflater.inflate(R.layout.pop_select_nvr_channel2, null,
                false);

        int w = DensityUtil.dip2px(context, 80);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopWindow = new PopupWindow(popView, w, h, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        this.itemLinstener = listener;

        // For example, channels = 6 fills 0 to 5. A value of zero or less leaves the list empty,
        // so no rows are shown.
        for(int i=0;i<channels;i++){
            mChannels.add(i);
        }
        recycler = (RecyclerView) popView.findViewById(R.id.recycler);
        ivMoreUp = (ImageView) popView.findViewById(R.id.iv_more_up);

        // The arrow appears only for five or more channels. The same threshold decides below
        // whether the scroll listener is attached.
        if(channels>4){
            ivMoreUp.setVisibility(View.VISIBLE);
        }else{
            ivMoreUp.setVisibility(View.GONE);
        }

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectAdapter = new MSelectAdapter(mContext, mChannels);
        recycler.setAdapter(mSelectAdapter);
        mSelectAdapter.openLoadAnimation(false);
        mPopWindow.setOnDismissListener(this);

        if (channels > 4) {

            // isSlidingToLast and l_currentIndex live in this anonymous listener, so each window
            // keeps its own scroll state.
            recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean isSlidingToLast = false;
                private int l_currentIndex=0;
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView,
                                                 int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 当不滚动时
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    // Computed on every state change but used only once scrolling is idle.
                    int lastVisibleItem=manager.findLastCompletelyVisibleItemPosition();
                    // Example with 6 channels: the user swipes toward the end until row 5 is fully
                    // visible, and it settles. Then lastVisibleItem is 5, which equals itemCount -
                    // 1, and isSlidingToLast is true, so icon_more_bo is set. Any other resting
                    // position restores icon_more_up.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获取最后一个完全显示的itemPosition
                        int itemCount = manager.getItemCount();

                        // 判断是否滚动到底部
                        if (lastVisibleItem == (itemCount - 1)
                                && isSlidingToLast) {
                            ivMoreUp.setImageResource(R.mipmap.icon_more_bo);
                        }else{
                            ivMoreUp.setImageResource(R.mipmap.icon_more_up);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only the last dy before scrolling stops counts. A positive dy moves toward
                    // later rows; zero or negative counts as not heading to the end.
                    if (dy > 0) {
                        isSlidingToLast = true;
                    } else {
                        isSlidingToLast = false;
                    }
                }
            });
        }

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


    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and paints the new
     * one. The adapter is created in the constructor, so this is ready once construction finishes.
     */
    public void setSelectedId(int currentId) {
        this.currentId = currentId;
        mSelectAdapter.notifyDataSetChanged();
    }


    public interface OnChannelSelectedListener {

        public void OnChannelSelected(int position);
    }

    /**
     * Binds each channel Integer to a row, and reads the outer currentId, itemLinstener and
     * mPopWindow.
     */
    private class MSelectAdapter extends BaseRecyclerAdapter<Integer> {

        public MSelectAdapter(Context context, List<Integer> dataList) {
            super(context, dataList, R.layout.item_nvr_channel);
        }

        @Override
        protected void convert(BaseViewHolder holder, final Integer integer) {
            // Shows the index plus one in the formatted resource string, so index 0 displays as
            // channel 1.
            holder.setText(R.id.tv_channel_name, String.format(mContext.getString(R.string.set_channel_no_name), integer + 1));
            // currentId is an int, so the Integer is unboxed and compared by value.
            if(currentId==integer){
                holder.setTextColor(R.id.tv_channel_name, ContextCompat.getColor(mContext, R.color.title_start));
            }else{
                holder.setTextColor(R.id.tv_channel_name, ContextCompat.getColor(mContext, R.color.white));
            }
            // Hides the divider on the last row only, using the row's adapter position.
            if(holder.getAdapterPosition()==getItemCount()-1){
                holder.setVisible(R.id.view_line,false);
            }else{
                holder.setVisible(R.id.view_line,true);
            }
            holder.setOnClickListener(R.id.rl_channelLay, view -> {
                // Tapping the row that is already selected skips the update and the listener, but
                // the popup still closes.
                if(integer!=currentId){
                    // The highlight is updated before the listener runs, so the listener sees the
                    // rows already redrawn.
                    setSelectedId(integer);
                    if(itemLinstener!=null){
                        itemLinstener.OnChannelSelected(integer);
                    }
                }
                mPopWindow.dismiss();
            });
        }
    }


}
