/*
 * Fetches the cloud-storage device list with a GET request whose query carries the credentials and
 * the access token stored under Info_Login, then hands the result to a CloudDevicesView. Code 2000
 * delivers the parsed CloudDeviceBean. Code 3000 starts BaseHelper's re-login and still reports
 * failure, so retrying is left to the view. Other codes and network errors report the localized
 * net_noperfect string, and onDestory nulls the view so later callbacks are dropped.
 */
package com.lanvorio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.CloudDeviceBean;
import com.lanvorio.camera.presenter.viewinface.CloudDevicesView;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

public class CloudDevicesHelper extends BaseHelper {

    CloudDevicesView cloudDevicesView;

    public CloudDevicesHelper(CloudDevicesView cloudDevicesView) {
        this.cloudDevicesView = cloudDevicesView;
    }

    /**
     * 获取云存储设备列表
     */
    public void getCloudDeviceList() {
        OkHttpUtils.get().url(ServerApi.DEVICES_URL)
                .addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret", "YOUR_APP_SECRET")
                .addParams("access_token", SharedPreferUtils.read("Info_Login", "access_token", ""))
                .build().execute(new GenericsCallback<CloudDeviceBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i("CloudDeviceHeler", e.getMessage());
                if (null != cloudDevicesView) {
                    cloudDevicesView.onErrorCloudDevices(BaseApplication.getContext().getString(R.string.net_noperfect));
                }
            }

            @Override
            public void onResponse(CloudDeviceBean response, int id) {
                LogUtil.i("CloudDeviceHeler", "== CloudDeviceHeler == CloudDeviceHeler ==" + new Gson().toJson(response));
                if (null != cloudDevicesView) {
                    // A null response reaches neither view callback, so the view hears nothing for
                    // that request.
                    if (response != null) {
                        if (response.getCode() == 2000) {
                            cloudDevicesView.onSuccCloud(response);
                        }else if (response.getCode() == 3000){
                            // getReLoginData only sends the login request and returns at once, so
                            // the failure below reaches the view before any new token arrives.
                            getReLoginData();
                            cloudDevicesView.onErrorCloudDevices(BaseApplication.getContext().getString(R.string.net_noperfect));
                        }else{
                            cloudDevicesView.onErrorCloudDevices(BaseApplication.getContext().getString(R.string.net_noperfect));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestory() {
        cloudDevicesView = null;
    }
}
