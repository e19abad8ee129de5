/*
 * Issues a GET to SERVER_STATUS and hands the raw ServerStatusBean, or the error message, to the
 * view. onDestory drops the view. No response code is checked here, not even 3000.
 */
package com.lanvorio.camera.presenter;

import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.ServerStatusBean;
import com.lanvorio.camera.presenter.viewinface.SeverStatusUpdatingView;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Asks whether the cloud is being upgraded (asked after a request failed). */
public class GetServerStatusHelper extends BaseHelper {
    private SeverStatusUpdatingView severStatusUpdatingView;

    public GetServerStatusHelper(SeverStatusUpdatingView severStatusUpdatingView) {
        this.severStatusUpdatingView = severStatusUpdatingView;
    }

    public void getSeverisRunningStatus() {
        // The app credentials go as query parameters rather than headers, and no access token is
        // attached.
        OkHttpUtils.get().url(ServerApi.SERVER_STATUS).addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret", "YOUR_APP_SECRET")
                .build().execute(new GenericsCallback<ServerStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (severStatusUpdatingView != null) severStatusUpdatingView.onErrorSeverStatusCallback(e.getMessage());
                    }

                    @Override
                    public void onResponse(ServerStatusBean response, int id) {
                        // The response may be null; the view gets it unchanged.
                        if (severStatusUpdatingView != null) severStatusUpdatingView.onSuccSeverStatusCallback(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        severStatusUpdatingView = null;
    }
}
