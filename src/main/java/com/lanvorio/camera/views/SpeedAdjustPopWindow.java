/*
 * Shows a small popup with three playback-speed choices (2x, 1x, 0.5x), highlights the current one
 * and reports a tap to a listener. The constructor inflates the layout, fixes the popup at 56 by
 * 74 dp and wires each label to onClick. setPlaySpeed colours the matching label. onClick closes
 * the popup and then passes the chosen SPEED_ code to OnPlaySpeedChangedListener. The same three
 * int codes go in through setPlaySpeed and come out through the callback.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.DensityUtil;

/**
 * 播放速度调整View
 */

public class SpeedAdjustPopWindow extends PopupWindow implements View.OnClickListener {


    /**
     * Speed codes used both as input to setPlaySpeed and as the value passed to
     * onPlaySpeedChanged.
     */
    public static int SPEED_0_5X = 0;
    public static int SPEED_1X = 1;
    public static int SPEED_2X = 2;
    Context mContext;
    private int popupWidth;//定义获取pop宽度的int
    private int popupHeight;//定义获取pop高度的int
    private View mContentView;
    private LayoutInflater mInflater;
    private TextView tv2x, tv1x, tv05x;
    private OnPlaySpeedChangedListener mListener;

    public SpeedAdjustPopWindow(Context context) {

        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.play_speed_adjust_pop, null);
        tv2x = mContentView.findViewById(R.id.tv_2x);
        tv1x = mContentView.findViewById(R.id.tv_1x);
        tv05x = mContentView.findViewById(R.id.tv_0_5x);
        setContentView(mContentView);
        // Gives the popup a background drawable, which PopupWindow uses when it handles outside
        // touches and the back key.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Consuming ACTION_OUTSIDE here keeps the popup's own outside-touch handling from
        // receiving it. Every other event returns false and is processed normally.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截窗口外部的触摸事件
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) return true;
                return false;
            }
        });
        // 设置弹出窗体的宽
        popupWidth = DensityUtil.dip2px(mContext, 56);
        popupHeight = DensityUtil.dip2px(mContext, 74);
        // Both sizes are pixel values converted from 56 dp and 74 dp. They are kept in fields so
        // getPopupWidth and getPopupHeight return exactly what the window was given.
        this.setWidth(popupWidth);
        // 设置弹出窗体的高
        this.setHeight(popupHeight);

        tv2x.setOnClickListener(this);
        tv1x.setOnClickListener(this);
        tv05x.setOnClickListener(this);
    }


    /**
     * Highlights the label for playSpeed in the title_start colour and resets the other two to
     * white. A value matching none of the three codes leaves all colours unchanged.
     */
    public void setPlaySpeed(int playSpeed) {
        if (playSpeed == SPEED_2X) {
            tv2x.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tv1x.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv05x.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        } else if (playSpeed == SPEED_1X) {
            tv2x.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv1x.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tv05x.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (playSpeed == SPEED_0_5X) {
            tv2x.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv1x.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv05x.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
        }
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    /**
     * Closes the popup on any tap. Only when a listener is set does it map the tapped label's id
     * to its speed code; an id outside the three labels sends no callback.
     */
    @Override
    public void onClick(View view) {
        dismiss();
        if (mListener == null) return;
        switch (view.getId()) {
            case R.id.tv_2x:
                mListener.onPlaySpeedChanged(SPEED_2X);
                break;
            case R.id.tv_1x:
                mListener.onPlaySpeedChanged(SPEED_1X);
                break;
            case R.id.tv_0_5x:
                mListener.onPlaySpeedChanged(SPEED_0_5X);
                break;
        }

    }

    public void setOnPlaySpeedChangedListener(OnPlaySpeedChangedListener listener) {

        mListener = listener;
    }

    /**
     * Receives SPEED_0_5X, SPEED_1X or SPEED_2X after the popup has already been dismissed.
     */
    public interface OnPlaySpeedChangedListener {
        void onPlaySpeedChanged(int speed);
    }


}
