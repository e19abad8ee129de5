/*
 * Loads the home-page notices with a GET to SERVER_NOTICE for the current system language. It
 * passes the SplashGuideBean, or an error message, to the view that onDestory clears. No code, not
 * even 3000, is handled here.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.SplashGuideBean;
import com.lanvorio.camera.presenter.viewinface.CameraHeaderAdView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** The server's notices for the home page (marquee text and banner adverts). */
public class LoadAdHelper extends BaseHelper {

    CameraHeaderAdView headerAdView;

    public LoadAdHelper(CameraHeaderAdView headerAdView) {
        this.headerAdView = headerAdView;
    }

    /** Every answer goes to the view; it checks the code itself. */
    public void loadSeverNoticeData() {
        OkHttpUtils.get().url(ServerApi.SERVER_NOTICE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("locale", Constants.system_language)
                .build().execute(new GenericsCallback<SplashGuideBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (headerAdView != null) headerAdView.onCameraHeaderAdERROR(e.getMessage());
            }

            @Override
            public void onResponse(SplashGuideBean response, int id) {
                // The response may be null and is passed unchanged.
                if (headerAdView != null) headerAdView.onCameraHeaderAdSucc(response);
            }
        });
    }

    @Override
    public void onDestory() {
        headerAdView = null;
    }
}
