/*
 * Shows one ImageView page per model in a ViewPager, with a row of dots at the bottom that
 * markPoint recolours whenever a page is selected. The image loader is read when a page is built,
 * so a loader set after setBannerData misses the pages already made. The click listener is read at
 * tap time. Auto-play posts a runnable every 3000 ms that moves to the next page and wraps from
 * the last page to the first.
 */
package com.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-house XBanner module (not published): a pager of image pages, one per model,
 * filled by the image loader the caller sets, with a row of page dots and optional auto-play.
 * A page tap reports the model, the page view and its position.
 */
public class XBanner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final LinearLayout points;
    private final List<Object> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private XBannerAdapter imageLoader;
    private boolean autoPlay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, INTERVAL);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(points, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void loadImage(XBannerAdapter loader) {
        this.imageLoader = loader;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, INTERVAL);
    }

    public void setBannerData(List<?> models) {
        data.clear();
        data.addAll(models);
        points.removeAllViews();
        points.setVisibility(VISIBLE);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(size, size);
            dp.setMargins(size / 2, size, size / 2, size);
            points.addView(dot, dp);
        }
        markPoint(0);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = data.get(position);
                if (imageLoader != null) imageLoader.loadBanner(XBanner.this, model, page, position);
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, model, v, position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void markPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            points.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
        }
    }

    public void setBannerPointGone() {
        points.setVisibility(GONE);
    }
}
