/*
 * Shows an about image that Glide loads from a URL held in a string resource, with a progress bar
 * tracking the load. The URL is also the key under which a ProgressListener is registered with
 * ProgressInterceptor. Glide's success and failure callbacks look the listener up by that key,
 * forward to it, and then unregister it. onDestroy unregisters the same key in case the activity
 * closes before the load ends. The listener's methods only move, hide or re-show the bar.
 */
package com.lanvorio.camera.activity.personal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvorio.camera.GlideApp;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.glideutils.ProgressInterceptor;
import com.lanvorio.camera.glideutils.ProgressListener;
import com.lanvorio.camera.utils.LogUtil;

/**
 * 关于时光机
 */
public class AboutTimeMachineActivity extends BaseActivity {
    @Bind(R.id.web_pro)
    ProgressBar webPro;
    @Bind(R.id.iv_about)
    ImageView ivAbout;

    public AboutTimeMachineActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_about_time_machine);
        setTvTitle(getString(R.string.tv_about_time_machine));
        // The same resource string is read again in onDestroy, so both places always use the same
        // listener key.
        String url = getString(R.string.tv_about_time_machine_url);
        loadImageUrl(this, ivAbout, url, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                LogUtil.i("WebView onProgressChanged", progress + "%");
                webPro.setProgress(progress);
                // At 100 the bar is hidden. Any lower value re-shows a hidden bar: for example, 40
                // arriving after a finished load makes it visible again.
                if (progress == 100) {
                    webPro.setVisibility(View.GONE);
                } else if (webPro.getVisibility() == View.GONE) {
                    webPro.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadSuc() {
                LogUtil.i("WebView ", "onLoadSuc");
                // Hides the bar even if progress never reported 100.
                webPro.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                LogUtil.i("WebView ", "onLoadFailed");
                webPro.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the listener if the load is still pending, so the interceptor no longer holds
        // these callbacks, which capture this activity.
        ProgressInterceptor.removeListener(getString(R.string.tv_about_time_machine_url));
        super.onDestroy();
    }


    /**
     * Registers the listener before the request starts, so it is in place for the whole load. The
     * memory cache is skipped, so each call is served from the disk cache or the network. The
     * placeholder stays until the image arrives.
     */
    public void loadImageUrl(Context context, ImageView imageView, String url, final ProgressListener listener) {
        ProgressInterceptor.addListener(url, listener);
        GlideApp.with(context).load(url)
                .placeholder(R.mipmap.time_img_introduce)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Looks the listener up by URL instead of using the parameter, so nothing
                        // is called if onDestroy has already removed it.
                        if (ProgressInterceptor.getListener(url) != null) {
                            ProgressInterceptor.getListener(url).onLoadFailed();
                        }
                        ProgressInterceptor.removeListener(url);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (ProgressInterceptor.getListener(url) != null) {
                            ProgressInterceptor.getListener(url).onLoadSuc();
                        }
                        ProgressInterceptor.removeListener(url);
                        // Returning false lets Glide put the drawable into the image view itself.
                        return false;
                    }
                }).into(imageView);
    }

}
