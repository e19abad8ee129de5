/*
 * ViewPager subclass with only the two standard constructors; it changes none of ViewPager's touch
 * or paging behaviour.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class NoTouchViewPager extends ViewPager {
    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
