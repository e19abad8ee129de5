/*
 * Shows a full-screen, frameless dialog that pages through four example photos in a ViewPager,
 * with a caption and four indicator dots. When the pager reports a selected page, setSelected
 * rewrites the caption, marks the matching dot, and on the fourth page swaps the dot row for a
 * start button. Tapping the skip text or the start button forwards to the listener set through
 * setTvJumpLinstener. The bound view fields exist only between onCreateView and onDestroyView.
 */
package com.lanvorio.camera.views;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvorio.camera.R;

import java.util.ArrayList;
import java.util.List;

public class TackPhotoTipPopWindow extends DialogFragment {

	@Bind(R.id.iv_one)
	ImageView ivOne;
	@Bind(R.id.iv_two)
	ImageView ivTwo;
	@Bind(R.id.iv_three)
	ImageView ivThree;
	@Bind(R.id.iv_four)
	ImageView ivFour;
	@Bind(R.id.tv_jump_over)
	TextView tvJumpOver;
	@Bind(R.id.tv_photo_tip)
	TextView tvPhotoTip;
	@Bind(R.id.ll_point_lay)
	LinearLayout llPointLay;
	@Bind(R.id.bt_is_start)
	Button btIsStart;
	private ViewPager mViewPager;
	/**
	 * Drawable ids of the pages, filled in onCreateView; its size is the pager's page count, and
	 * its order decides which caption each index gets in setSelected.
	 */
	private List<Integer> _mImageList = new ArrayList<>();
	private int selected = 0;
	private OnJumpClickLinstener mLinster;
	/**
	 * Most recently created page image, kept across instantiateItem calls only so the previous one
	 * can have its animation cleared.
	 */
	private ImageView photoView = null;

	public TackPhotoTipPopWindow() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sizes the dialog window to the full display in pixels; this happens in onStart because
		// the dialog and its window exist by then.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run before the dialog is created, which is why it sits in onCreate
		// rather than onCreateView.
		setStyle(STYLE_NO_FRAME, R.style.TranslucentNoTitle);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.take_photo_tip_pop_w, container);
		ButterKnife.bind(this, view);
		// Cleared first so that recreating the view does not append a second set of four pages.
		_mImageList.clear();
		_mImageList.add(R.mipmap.add_family_front);
		_mImageList.add(R.mipmap.add_family_side);
		_mImageList.add(R.mipmap.add_family_down);
		_mImageList.add(R.mipmap.add_family_up);
		selected = 0;

		mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
		mViewPager.setAdapter(new SamplePagerAdapter());
		mViewPager.setCurrentItem(selected);

		mViewPager.setBackgroundColor(0xff000000);

		// Registered after setCurrentItem, so showing the first page does not pass through
		// setSelected; the caption and dots keep what the inflated layout gives them until the
		// first page change.
		mViewPagerPageChangeListener();
		// These flags go on the dialog's window, not on the hosting activity's window.
		if (Build.VERSION.SDK_INT >= 19) {
			getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	class SamplePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return _mImageList.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			int photoId = _mImageList.get(position);
			// Only one page image is tracked, so creating a new page stops any animation on the
			// previous one and drops the reference; that previous view stays in the container
			// until destroyItem removes it.
			if (photoView != null) {
				photoView.clearAnimation();
				photoView = null;
			}
			container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_photo_pop_normal));
			photoView = new ImageView(container.getContext());
			photoView.setImageResource(photoId);
			// The page view is both added to the container and returned as the key object, which
			// is why isViewFromObject can compare by identity and destroyItem can cast the object
			// back to a View.
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Maps a page index to its caption and highlights one of four dots; indices 0 to 2 show the
	 * dots and hide the start button, while any other index, here 3 for the fourth image, hides
	 * the dots and shows the button.
	 */
	private void setSelected(int position) {
		if (position == 0) {
			tvPhotoTip.setText(R.string.positive_picture);
			ivOne.setImageResource(R.mipmap.add_family_point_selected);
			ivTwo.setImageResource(R.mipmap.add_family_point);
			ivThree.setImageResource(R.mipmap.add_family_point);
			ivFour.setImageResource(R.mipmap.add_family_point);

			btIsStart.setVisibility(View.GONE);
			llPointLay.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			tvPhotoTip.setText(R.string.side_photos);
			ivOne.setImageResource(R.mipmap.add_family_point);
			ivTwo.setImageResource(R.mipmap.add_family_point_selected);
			ivThree.setImageResource(R.mipmap.add_family_point);
			ivFour.setImageResource(R.mipmap.add_family_point);

			btIsStart.setVisibility(View.GONE);
			llPointLay.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			tvPhotoTip.setText(R.string.low_head_photograph);
			ivOne.setImageResource(R.mipmap.add_family_point);
			ivTwo.setImageResource(R.mipmap.add_family_point);
			ivThree.setImageResource(R.mipmap.add_family_point_selected);
			ivFour.setImageResource(R.mipmap.add_family_point);

			btIsStart.setVisibility(View.GONE);
			llPointLay.setVisibility(View.VISIBLE);
		} else {
			tvPhotoTip.setText(R.string.photo_of_45_degrees);
			ivOne.setImageResource(R.mipmap.add_family_point);
			ivTwo.setImageResource(R.mipmap.add_family_point);
			ivThree.setImageResource(R.mipmap.add_family_point);
			ivFour.setImageResource(R.mipmap.add_family_point_selected);

			btIsStart.setVisibility(View.VISIBLE);
			llPointLay.setVisibility(View.GONE);
		}
	}

	private void mViewPagerPageChangeListener() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				Log.i("TackPhotoTipPopWindow","onPageSelected position = "+position);
				setSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Log.i("TackPhotoTipPopWindow","onPageScrollStateChanged state = "+state);
			}
		});
	}

	/**
	 * Shared by both annotated ids; with no listener set, a tap does nothing and the dialog stays
	 * open.
	 */
	@OnClick({R.id.tv_jump_over, R.id.bt_is_start})
	public void onClick() {
		if (mLinster != null) {
			mLinster.onJumpClick();
		}
	}

	public void setTvJumpLinstener(OnJumpClickLinstener linstener) {
		this.mLinster = linstener;
	}

	public interface OnJumpClickLinstener {
		void onJumpClick();
	}

}
