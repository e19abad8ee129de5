package com.zhpan.bannerview.holder;

import android.view.View;

/** Stand-in for BannerViewPager's page holder (2.x API; not served by any registry). */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
