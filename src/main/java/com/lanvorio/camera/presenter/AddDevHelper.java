/*
 * Posts the device's serial, code, discovery type and phone position as JSON to the add-device
 * address, with the app key, secret and current access token, then reports back to the AddDevView.
 * Every answer the cloud returns goes to onSucc, whatever its code, so the view has to read the
 * code itself. onDestory detaches the view, so a late answer is dropped.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.AddDevView;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Binds a device to the signed-in account by its serial number and verification code. */
public class AddDevHelper extends BaseHelper {
    private AddDevView addDevView;

    public AddDevHelper(AddDevView addDevView) {
        this.addDevView = addDevView;
    }

    /** type: how the device was found (2 = typed in); lon/lat: where the phone is. */
    public void addDeviceData(String sn, String code, int type, double lon, double lat) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        jsonObject.put("code", code);
        jsonObject.put("type", type);
        jsonObject.put("lon", lon);
        jsonObject.put("lat", lat);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.DEV_ADD)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception message may be null, and it is passed on as is.
                if (addDevView != null) addDevView.onError(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // Code 3000 starts getReLoginData before the view hears of it, and this happens
                // even after onDestory; a null response still reaches onSucc.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (addDevView != null) addDevView.onSucc(response);
            }
        });
    }

    @Override
    public void onDestory() {
        addDevView = null;
    }
}
