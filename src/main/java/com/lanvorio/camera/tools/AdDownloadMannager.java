package com.lanvorio.camera.tools;

import android.text.TextUtils;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.bean.SplashGuideBean;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The advert pictures kept in the app's files (folder "ad"), each named after its advert:
 * resource_id + resource_ver, then the extension.
 */
public class AdDownloadMannager {

    public interface DownLoadResultListener {
        /** The paths of the cached advert pictures (empty when there are none). */
        void OnLoadAdResult(List<String> lsPath);

        void OnDownloadAdSuc();
    }

    private DownLoadResultListener listener;

    static File adDir() {
        return new File(BaseApplication.getContext().getFilesDir(), "ad");
    }

    /** Reports the cached pictures now; the listener also hears of later downloads. */
    public void getAdResult(DownLoadResultListener listener) {
        this.listener = listener;
        List<String> paths = new ArrayList<>();
        File[] files = adDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) paths.add(file.getAbsolutePath());
            }
        }
        listener.OnLoadAdResult(paths);
    }

    /** The advert id of a cached picture: its file name without the extension. */
    public String getAdIdForPath(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Downloads the pictures of the adverts that are not cached yet; once they are all done the
     * listener hears OnDownloadAdSuc (on the main thread). They show from the next start on.
     */
    public void downloadAd(SplashGuideBean bean) {
        List<SplashGuideBean.ListBean.AdvertsBean> missing = new ArrayList<>();
        if (bean.getList() != null) {
            for (SplashGuideBean.ListBean list : bean.getList()) {
                if (list.getAdverts() == null) continue;
                for (SplashGuideBean.ListBean.AdvertsBean advert : list.getAdverts()) {
                    if (!TextUtils.isEmpty(advert.getResource_path()) && !file(advert).exists()) missing.add(advert);
                }
            }
        }
        AtomicInteger left = new AtomicInteger(missing.size());
        for (SplashGuideBean.ListBean.AdvertsBean advert : missing) {
            OkHttpUtils.getInstance().download(advert.getResource_path(), file(advert), new OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    done();
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    file(advert).delete();
                    done();
                }

                private void done() {
                    if (left.decrementAndGet() == 0 && listener != null) BaseApplication.mainHandler.post(listener::OnDownloadAdSuc);
                }
            });
        }
    }

    private static File file(SplashGuideBean.ListBean.AdvertsBean advert) {
        return new File(adDir(), advert.getResource_id() + advert.getResource_ver() + ".img");
    }
}
