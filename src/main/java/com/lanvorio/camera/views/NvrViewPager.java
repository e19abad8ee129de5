/*
 * ViewPager whose touch paging can be switched off: while scrollEnable is false, both onTouchEvent
 * and onInterceptTouchEvent return false without calling ViewPager, so it neither takes nor
 * handles swipes.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NvrViewPager extends ViewPager {

	/**
	 * Starts true, so the pager acts like a normal ViewPager until setScrollEnable(false).
	 */
	private boolean scrollEnable = true;

	public NvrViewPager(Context context) {
		super(context);
	}

	public NvrViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollEnable && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollEnable && super.onInterceptTouchEvent(ev);
	}

	public void setScrollEnable(boolean b){
		this.scrollEnable = b;
	}
}
