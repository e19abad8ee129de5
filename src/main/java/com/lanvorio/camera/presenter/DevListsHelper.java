/*
 * Fetches the sorted device list with a GET that carries the app key, secret and access token. On
 * code 2000 the devices are stored in MnDeviceManager first and only then passed to the view. The
 * store is therefore updated even after onDestory has cleared the view.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.DevListSortBean;
import com.lanvorio.camera.presenter.viewinface.DevListsView;
import com.lanvorio.camera.tools.MnDeviceManager;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

import okhttp3.Call;

/** Loads the user's device list in their sort order. */
public class DevListsHelper extends BaseHelper {

    DevListsView devListsView;

    public DevListsHelper(DevListsView devListsView) {
        this.devListsView = devListsView;
    }

    public void getSortDevLists() {
        OkHttpUtils.get().url(ServerApi.DEV_LIST_SORT)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .build().execute(new GenericsCallback<DevListSortBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i("DevListsHelper", "onError: " + e.getMessage());
                // Here the text is the exception message, which may be null.
                if (devListsView != null) devListsView.onErrorDevListsData(e.getMessage());
            }

            @Override
            public void onResponse(DevListSortBean response, int id) {
                if (response != null && response.getCode() == 2000) {
                    // the device map that other screens read
                    MnDeviceManager.getInstance().setDevices(response.getDevices());
                    if (devListsView != null) devListsView.onSuccDevListSortData(response);
                    return;
                }
                if (response != null && response.getCode() == 3000) getReLoginData();
                // These failures carry the numeric code as text, not the cloud's message: code
                // 3000 gives "3000", and a null answer gives an empty string.
                if (devListsView != null) devListsView.onErrorDevListsData(response == null ? "" : String.valueOf(response.getCode()));
            }
        });
    }

    @Override
    public void onDestory() {
        devListsView = null;
    }
}
