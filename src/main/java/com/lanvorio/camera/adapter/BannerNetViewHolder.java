/*
 * Binds one advert entry into a banner page: the banner library inflates item_banner_net for each
 * page, and onBind loads the entry's resource path into that layout's banner_image view through
 * GlideUtil.
 */
package com.lanvorio.camera.adapter;

import android.view.View;
import android.widget.ImageView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.SplashGuideBean;
import com.lanvorio.camera.utils.GlideUtil;
import com.zhpan.bannerview.holder.ViewHolder;

public class BannerNetViewHolder implements ViewHolder<SplashGuideBean.ListBean.AdvertsBean> {

    public BannerNetViewHolder() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_net;
    }

    @Override
    public void onBind(View itemView, SplashGuideBean.ListBean.AdvertsBean data, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.banner_image);
        GlideUtil.getInstance().loadBanner(imageView.getContext(), imageView, data.getResource_path());
    }
}
