package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager 2.x (not served by any registry): holds the banner's pages and
 * whether they turn by themselves.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private final List<T> list = new ArrayList<>();
    private boolean looping;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<T> getList() {
        return list;
    }

    public void startLoop() {
        looping = true;
    }

    public void stopLoop() {
        looping = false;
    }
}
