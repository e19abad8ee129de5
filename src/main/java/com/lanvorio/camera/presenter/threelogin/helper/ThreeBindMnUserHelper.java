/*
 * Posts one JSON request to the third-party bind address, combining the caller's account details
 * with the third-party code kept in Constants.code. Unlike the signed-in helpers, it sends only
 * the app key and secret and no access token. The callback receives the raw answer, so checking
 * its code and handling a null answer are left to the caller. onDestory drops the callback so
 * later answers go nowhere.
 */
package com.lanvorio.camera.presenter.threelogin.helper;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.BaseHelper;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNBindUserCallBack;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Creates the account of an e-mail or phone (checked by its active code) and binds the third-party identity to it. */
public class ThreeBindMnUserHelper extends BaseHelper {
    private ThirdMNBindUserCallBack callBack;

    public ThreeBindMnUserHelper(ThirdMNBindUserCallBack callBack) {
        this.callBack = callBack;
    }

    public void setThridBindMnUser(String type, String activecode, String countryCode, String email, String phone, String pwd1, String pwd2) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        // Not a parameter: the code must already be stored in Constants.code before this call, or
        // the request carries whatever value is there.
        jsonObject.put("code", Constants.code);
        jsonObject.put("active_code", activecode);
        jsonObject.put("country_code", countryCode);
        jsonObject.put("email", email);
        jsonObject.put("phone", phone);
        // Both passwords go out as given; no comparison happens here.
        jsonObject.put("password", pwd1);
        jsonObject.put("confirm_password", pwd2);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_BIND).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callBack != null) callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (callBack != null) callBack.onSucc(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        callBack = null;
    }
}
