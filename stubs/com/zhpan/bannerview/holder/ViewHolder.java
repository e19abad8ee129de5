package com.zhpan.bannerview.holder;

import android.view.View;

/** Stand-in for BannerViewPager 2.x (not served): makes and fills one banner page. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
