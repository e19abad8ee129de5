package com.lanvorio.camera.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Picture loading through Glide. */
public class GlideUtil {
    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    public void load(Context context, ImageView imageView, String url) {
        if (context == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, ImageView imageView, int resId) {
        if (context == null) return;
        Glide.with(context).load(resId).into(imageView);
    }

    /** A banner picture: a cached file path or an address, cropped to the page. */
    public void loadBanner(Context context, ImageView imageView, String path) {
        if (context == null) return;
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
