package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager 2.x (not served): a ViewPager whose pages the given holder inflates
 * and binds, one per item; startLoop moves to the next page every few seconds, wrapping round.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends ViewPager {
    private static final long INTERVAL = 3000;
    private final List<T> list = new ArrayList<>();
    private VH holder;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.size() > 1) {
                // The adapter has exactly one page per item, so the step from the last page back
                // to the first scrolls across every page, unlike the library, which by default
                // loops on endlessly.
                setCurrentItem((getCurrentItem() + 1) % list.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows data, one page each, made by holder. */
    public void create(List<T> data, VH holder) {
        this.holder = holder;
        list.clear();
        list.addAll(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(BannerViewPager.this.holder.getLayoutId(), container, false);
                BannerViewPager.this.holder.onBind(page, list.get(position), position, list.size());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public List<T> getList() {
        return list;
    }

    public void startLoop() {
        stopLoop();
        postDelayed(next, INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(next);
    }
}
