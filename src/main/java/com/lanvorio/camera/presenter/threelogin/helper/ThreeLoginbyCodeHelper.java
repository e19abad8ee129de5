/*
 * Posts four values to the third-party sign-in address: the login type, the third-party code and
 * open id stored in Constants, and this device's unique id. It sends the app key and secret but no
 * access token. The raw ThirdLoginBean goes to onSuccLoginData even when it is null or carries an
 * error code, so the callback must check it; only a network failure calls onErrorLoginData.
 * onDestory drops the callback.
 */
package com.lanvorio.camera.presenter.threelogin.helper;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.presenter.BaseHelper;
import com.lanvorio.camera.presenter.threelogin.bean.ThirdLoginBean;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNLoginCallBack;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.Utils;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Signs in to the account bound to the third-party identity of Constants.code / OPENID. */
public class ThreeLoginbyCodeHelper extends BaseHelper {
    private ThirdMNLoginCallBack callBack;

    public ThreeLoginbyCodeHelper(ThirdMNLoginCallBack callBack) {
        this.callBack = callBack;
    }

    public void getMNUserbyCodeData(String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        // Both values are read from Constants when the call runs, so the third-party authorization
        // must have stored them first.
        jsonObject.put("code", Constants.code);
        jsonObject.put("open_id", Constants.OPENID);
        jsonObject.put("uuid", Utils.getUniqueDeviceID());
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_SIGNIN).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<ThirdLoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getMessage can be null, so the callback may receive null text.
                        if (callBack != null) callBack.onErrorLoginData(e.getMessage());
                    }

                    @Override
                    public void onResponse(ThirdLoginBean response, int id) {
                        if (callBack != null) callBack.onSuccLoginData(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        callBack = null;
    }
}
