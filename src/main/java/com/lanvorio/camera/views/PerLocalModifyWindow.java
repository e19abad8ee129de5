/*
 * Wraps a full-width BaseNoDisappearPop holding one delete text and relays its events to one
 * listener; its height is 56 passed through DensityUtil.dip2px. A tap on the delete text calls
 * onDelPerPoint without closing the popup, and any dismissal of the popup calls
 * onPerPointPopDismiss. The popup is focusable, has a transparent background, is touchable
 * outside, animates with anim_pop_bottombar, and is made non-touch-modal through reflection.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.DensityUtil;

import java.lang.reflect.Method;

public class PerLocalModifyWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private LayoutInflater mInflater;

    private BaseNoDisappearPop mPopWindow;
    private TextView tvDelMark;

    private OnPerPointDelLinstener itemLinstener;
    Context mContext;

    public PerLocalModifyWindow(Context context) {

        mContext = context;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mContentView = mInflater.inflate(R.layout.pop_per_local_modify, null, false);
        int height = DensityUtil.dip2px(context, 56);
        mPopWindow = new BaseNoDisappearPop(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
        setPopupWindowTouchModal(mPopWindow, false);

        tvDelMark = (TextView) mContentView.findViewById(R.id.tv_del);
        tvDelMark.setOnClickListener(this);

        mPopWindow.setOnDismissListener(this);
    }

    private void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {

        // Reaches the hidden PopupWindow.setTouchModal through reflection. A null popup is
        // ignored, and any failure, such as the method being absent, is only printed, which leaves
        // the popup's default touch mode in place.
        if(null == popupWindow) return;

        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal",
                    boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes its three ints in order as the gravity, x and y of PopupWindow.showAtLocation.
     */
    public void showAtLocation(View view, int y, int x, int z) {
        mPopWindow.showAtLocation(view, y, x, z);
    }

    public void dismiss() {
        mPopWindow.dismiss2();
    }
    @Override
    public void onClick(View v) {
        // With no listener, taps do nothing, and the popup stays open either way.
        if(itemLinstener == null){
            return;
        }
        if (v.getId() == R.id.tv_del) {
            itemLinstener.onDelPerPoint();

        }
    }

    @Override
    public void onDismiss() {
        if (itemLinstener != null) {
            itemLinstener.onPerPointPopDismiss();
        }

    }

    /* 响应删除, pop消失事件 */
    public void setOnPerPointDelLinstener(OnPerPointDelLinstener lis) {
        this.itemLinstener = lis;
    }

    public interface OnPerPointDelLinstener {

        void onDelPerPoint();          //  删除

        void onPerPointPopDismiss();                //  只要pop消失就弹回
    }
}
