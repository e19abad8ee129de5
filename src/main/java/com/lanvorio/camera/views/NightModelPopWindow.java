/*
 * Shows a small popup with three night-mode choices and reports the picked one as a string. A tap
 * on any of the three text views first dismisses the popup and then, if a listener is set, passes
 * "auto", "on" or "off" to it. setCurrentModel only recolours the options: the matching one gets
 * title_start and the other two get login_int. The popup never moves the highlight itself after a
 * tap, so the caller must call setCurrentModel with the current mode to keep it in step.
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

public class NightModelPopWindow extends PopupWindow implements View.OnClickListener {
    

    private LayoutInflater mInflater;

    private View mContentView;
    private TextView tvNightAuto;
    private TextView tvNightOn;
    private TextView tvNightOff;

    /**
     * Optional; when it is null, taps still dismiss the popup but report nothing.
     */
    private OnNightModelChangeLinstener mLinstener;
    Context mContext;

    public NightModelPopWindow(Context context) {
        super(context);

        mContext = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied; the popup's
        // size comes only from the setWidth and setHeight calls below.
        mContentView = mInflater.inflate(R.layout.night_window, null);

        tvNightAuto = (TextView) mContentView.findViewById(R.id.tv_night_auto);
        tvNightOn = (TextView) mContentView.findViewById(R.id.tv_night_on);
        tvNightOff = (TextView) mContentView.findViewById(R.id.tv_night_off);

        setContentView(mContentView);
        int wid = DensityUtil.dip2px(context, 80);
        int height = DensityUtil.dip2px(context, 100);
        this.setWidth(wid);
        this.setHeight(height);

        tvNightAuto.setOnClickListener(this);
        tvNightOn.setOnClickListener(this);
        tvNightOff.setOnClickListener(this);

        // 这三行代码是用于监听物理键返回的
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);                 // 设置弹出窗体以外可以点击消失
        this.setTouchable(true);
        // Returns true only for ACTION_OUTSIDE, so touches outside the popup are consumed by this
        // interceptor before the popup's own touch handling runs; every other event returns false
        // and is handled as usual.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }

    public void setNightModelChangeLinstener(OnNightModelChangeLinstener linstener) {
        this.mLinstener = linstener;
    }

    @Override
    public void onClick(View view) {

        // Dismissal comes before the listener check, so every tap closes the popup even when no
        // listener is set.
        this.dismiss();

        if (mLinstener == null) return;

        switch (view.getId()) {
            case R.id.tv_night_auto:
                mLinstener.onNightModelChanged("auto");
                break;
            case R.id.tv_night_off:
                mLinstener.onNightModelChanged("off");
                break;
            case R.id.tv_night_on:
                mLinstener.onNightModelChanged("on");
                break;



        }
    }

    /**
     *
     * @param model  auto/on/off
     */
    public void setCurrentModel(String model) {

        // The literal is on the left of equals, so a null model matches nothing; any value other
        // than these three leaves the colours as they were.
        if ("off".equals(model)) {
            tvNightAuto.setTextColor(ContextCompat.getColor(mContext, R.color.login_int));
            tvNightOn.setTextColor(ContextCompat.getColor(mContext, R.color.login_int));
            tvNightOff.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
        }

        else if ("auto".equals(model)) {
            tvNightAuto.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tvNightOn.setTextColor(ContextCompat.getColor(mContext, R.color.login_int));
            tvNightOff.setTextColor(ContextCompat.getColor(mContext, R.color.login_int));
        }

        else if ("on".equals(model)) {
            tvNightAuto.setTextColor(ContextCompat.getColor(mContext, R.color.login_int));
            tvNightOn.setTextColor(ContextCompat.getColor(mContext, R.color.title_start));
            tvNightOff.setTextColor(ContextCompat.getColor(mContext, R.color.login_int));
        }
    }

    /**
     * Receives only the strings "auto", "on" or "off" from onClick, the same values
     * setCurrentModel accepts.
     */
    public interface OnNightModelChangeLinstener {
        void onNightModelChanged(String model);
    }

}
