/*
 * Posts one bind or unbind request for a device and a face-library group to FACE_BIND_DEVICE. On
 * code 2000 the view gets the device id; otherwise it gets a message. Code 3000 also calls
 * getReLoginData. The view may be null or cleared by onDestory, and each callback then skips it.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.FaceBindDeviceView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** Binds a device to a face library group (type 0 binds, 1 unbinds). The view may be null. */
public class FaceBindDeviceHelper extends BaseHelper {

    FaceBindDeviceView bindView;

    public FaceBindDeviceHelper(FaceBindDeviceView bindView) {
        this.bindView = bindView;
    }

    public void faceBindDevice(String groupId, String deviceId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("group_id", groupId);
        jsonObject.put("device_id", deviceId);
        // type is sent as given, with no check that it is 0 or 1.
        jsonObject.put("type", type);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FACE_BIND_DEVICE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (bindView != null) bindView.onFaceBindDeviceFailed(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // Runs before the null-view check, so it happens even with no view.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (bindView == null) return;
                if (response != null && response.getCode() == 2000) {
                    // deviceId is the argument captured by this callback, so the view learns which
                    // of several requests finished.
                    bindView.onFaceBindDeviceSuc(deviceId);
                } else {
                    // A null response gives an empty message.
                    bindView.onFaceBindDeviceFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        bindView = null;
    }
}
