/*
 * Builds a bottom popup with two choices and reports the pick to an OnSelectedListener: take photo
 * as type 0, select photo as type 1, after which the popup closes. Every dismissal, whether from a
 * choice or a touch outside, also calls onTakePhotoPopDismiss, so a choice yields OnSelected
 * followed by that call.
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

/**
 * 底部弹窗
 */

public class TakePhotoPopWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
	private PopupWindow mPopWindow;
	private Context mContext;
	private LayoutInflater mInflater;
	OnSelectedListener itemLinstener;
	private TextView btnSelectPhoto;
	private TextView btnTakePhoto;

	public TakePhotoPopWindow(Context context, OnSelectedListener linstener) {
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.pop_take_photo, null, false);
		// Fixed height of 110 dp passed through DensityUtil.dip2px; the width matches the parent,
		// and the true argument makes the popup focusable.
		int height = DensityUtil.dip2px(context, 110.0F);
		mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
		// A fully transparent background (color 0) is set so that outside touches and the back key
		// can dismiss the popup on platforms that need a background for that.
		mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
		// 设置弹窗显示的时候从底部滑动  进去
		mPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
		// 设置 在空白地方点击的时候 能隐藏弹窗
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.setTouchable(true);
		this.itemLinstener = linstener;

		btnTakePhoto = (TextView) view.findViewById(R.id.btn_takePhoto);
		btnSelectPhoto = (TextView) view.findViewById(R.id.btn_selectPhoto);
		btnTakePhoto.setOnClickListener(this);
		btnSelectPhoto.setOnClickListener(this);
		mPopWindow.setOnDismissListener(this);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		mPopWindow.showAtLocation(parent, gravity, x, y);
	}

	public boolean isShowing() {
		if (mPopWindow == null) {
			return false;
		}
		return mPopWindow.isShowing();
	}

	@Override
	public void onClick(View view) {
		// With no listener, taps do nothing and the popup does not close.
		if (itemLinstener != null) {
			if (view.getId() == R.id.btn_takePhoto) {
				itemLinstener.OnSelected(view, 0);
				mPopWindow.dismiss();
			} else if (view.getId() == R.id.btn_selectPhoto) {
				itemLinstener.OnSelected(view, 1);
				mPopWindow.dismiss();
			}
		}
	}

	@Override
	public void onDismiss() {
		if (itemLinstener != null) {
			itemLinstener.onTakePhotoPopDismiss();
		}
	}

	public interface OnSelectedListener {
		void OnSelected(View v, int type);

		void onTakePhotoPopDismiss();
	}
}
